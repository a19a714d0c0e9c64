// Stand-in for the SDK's string helper: joins three parts.
package com.google.android.gms.internal.measurement;

public final class i2_2 {
    public static String j(String a, String b, String c) {
        return a + b + c;
    }
}
