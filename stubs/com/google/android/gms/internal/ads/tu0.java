// Stand-in for the Open Measurement JavaScript session registry: ad sessions by id.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class tu0 {
    public final Map<String, pu0> c = new ConcurrentHashMap<>();

    public static void a(tu0 registry, String adSessionId) {
        registry.c.put(adSessionId, new pu0());
    }
}
