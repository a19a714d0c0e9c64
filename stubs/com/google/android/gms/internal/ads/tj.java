// Stand-in for the ads SDK's initialisation-thread flags.
package com.google.android.gms.internal.ads;

public final class tj {
    public static final oi a = new oi(false);
    public static final oi b = new oi(false);
}
