// Stand-in for the ads SDK's ad-data error: signals that cannot go into the ad URL.
package com.google.android.gms.internal.ads;

public final class fc extends Exception {
}
