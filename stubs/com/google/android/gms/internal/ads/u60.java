// Stand-in for an ads SDK builder part (no member is called).
package com.google.android.gms.internal.ads;

public class u60 {
}
