// Stand-in for the ads SDK's exception for a package without a signature.
package com.google.android.gms.internal.ads;

public class s8 extends Exception {
    public s8(String message) {
        super(message);
    }
}
