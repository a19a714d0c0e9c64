// Stand-in for an ads SDK builder made from its parts, sizes and settings.
package com.google.android.gms.internal.ads;

public class et1 {
    public final u60 builder;
    public final int[] sizes;
    public final k01 settings;

    public et1(u60 builder, int[] sizes, k01 settings) {
        this.builder = builder;
        this.sizes = sizes;
        this.settings = settings;
    }
}
