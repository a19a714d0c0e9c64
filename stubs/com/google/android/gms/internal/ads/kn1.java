// Replacement for the obfuscated long preference: a() reads it, c() and set() write it.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

import java.util.function.Supplier;

public final class kn1 {
    private final Supplier<SharedPreferences> prefs;
    private final String key;
    private final long fallback;

    public kn1(Supplier<SharedPreferences> prefs, String key, long fallback) {
        this.prefs = prefs;
        this.key = key;
        this.fallback = fallback;
    }

    public long a() {
        return prefs.get().getLong(key, fallback);
    }

    public void c(long value) {
        prefs.get().edit().putLong(key, value).apply();
    }

    public void set(long value) {
        c(value);
    }
}
