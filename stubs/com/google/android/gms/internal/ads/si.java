// Stand-in for the ads SDK's flag constants.
package com.google.android.gms.internal.ads;

public final class si {
    public static final oi O8 = new oi(Boolean.TRUE);
    public static final oi P8 = new oi(3);
}
