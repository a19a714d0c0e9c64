// Stand-in for the ads SDK's flag constants and their set-up (no remote flags to load).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class si {
    public static final oi ja = new oi(true);
    public static final oi O8 = new oi(Boolean.TRUE);
    public static final oi P8 = new oi(3);

    public static void a(Context context) {
    }
}
