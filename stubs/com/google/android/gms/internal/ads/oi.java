// Stand-in for the ads SDK's flag: a key with its default value.
package com.google.android.gms.internal.ads;

public final class oi {
    public final Object a;

    public oi(Object a) {
        this.a = a;
    }
}
