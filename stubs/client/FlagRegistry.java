// Stand-in for the ads SDK's flag registry: a flag reads its set value, else its default.
package client;

import com.google.android.gms.internal.ads.oi;

import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Store flags = new Store();

    public static final class Store extends ConcurrentHashMap<oi, Object> {
        public Object read(oi flag) {
            return getOrDefault(flag, flag.a);
        }
    }
}
