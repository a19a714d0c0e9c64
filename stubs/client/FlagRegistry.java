// Stand-in for the ads SDK's flag registry: each flag reads its default value.
package client;

import com.google.android.gms.internal.ads.oi;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Store flags = new Store();

    public static final class Store {
        public Object read(oi flag) {
            return flag.k();
        }
    }
}
