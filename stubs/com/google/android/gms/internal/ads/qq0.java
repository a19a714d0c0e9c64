// Stand-in for an ads SDK callback that is handed its caller.
package com.google.android.gms.internal.ads;

public interface qq0 {
    void j(Object caller);
}
