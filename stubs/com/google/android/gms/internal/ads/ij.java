// Stand-in for the ads SDK's search-ad flags: d is the host and path of the ad page.
package com.google.android.gms.internal.ads;

public final class ij {
    public static final oi d = new oi("127.0.0.1/search");
}
