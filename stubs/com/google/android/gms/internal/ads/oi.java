// Stand-in for the ads SDK's flag: a key with its default value, read through the flag registry.
package com.google.android.gms.internal.ads;

import client.FlagRegistry;

public final class oi {
    public final Object a;

    public oi(Object a) {
        this.a = a;
    }

    public Object k() {
        return FlagRegistry.instance.flags.read(this);
    }
}
