// Stand-in for the ads SDK's flag: a setting with its default value.
package com.google.android.gms.internal.ads;

public final class oi {
    public final Object value;

    public oi(Object value) {
        this.value = value;
    }

    public Object k() {
        return value;
    }
}
