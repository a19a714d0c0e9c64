// Stand-in for the Open Measurement layer's debug switch.
package com.google.android.gms.internal.ads;

public final class nu0 {
    public static final Boolean a = Boolean.FALSE;
}
