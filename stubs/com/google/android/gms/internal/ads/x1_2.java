// Stand-in for an ads SDK value supplier.
package com.google.android.gms.internal.ads;

public interface x1_2 {
    Object a_4();
}
