// Stand-in for an Open Measurement ad session: started on creation, finished by a().
package com.google.android.gms.internal.ads;

public class pu0 {
    public boolean finished;

    public void a() {
        finished = true;
    }
}
