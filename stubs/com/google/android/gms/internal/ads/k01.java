// Stand-in for an ads SDK settings holder (no member is called).
package com.google.android.gms.internal.ads;

public class k01 {
}
