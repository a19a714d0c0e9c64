// Stand-in for the transport runtime's scheduler-config builder: a clock and a map of values.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class v4_2 {
    public final int kind;
    public Object d;
    public Object e = new HashMap<>();

    public v4_2(int kind) {
        this.kind = kind;
    }
}
