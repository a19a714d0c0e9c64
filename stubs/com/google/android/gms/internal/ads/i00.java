// Stand-in for the ads SDK's JavaScript session service: it holds the session registry.
package com.google.android.gms.internal.ads;

public class i00 {
    public final Object x = new tu0();
}
