// Stand-in for the ads SDK's future callback: success and failure.
package com.google.android.gms.internal.ads;

public interface r31 {
    void C(Throwable e);

    void d(Object result);
}
