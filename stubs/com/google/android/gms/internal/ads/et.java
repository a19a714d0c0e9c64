// Stand-in for an ads SDK overlay: f0 gives its current state, t3 moves it to a state with a reason code.
package com.google.android.gms.internal.ads;

public class et {
    public Object state;
    public int reason;

    public Object f0() {
        return state;
    }

    public void t3(Object state, int reason) {
        this.state = state;
        this.reason = reason;
    }
}
