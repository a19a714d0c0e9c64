// Stand-in for the ads SDK's runtime: its error recorder keeps what it is told.
package runtime;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final Errors errors = new Errors();

    public static final class Errors extends ConcurrentHashMap<String, Throwable> {
        public void record(String where, Throwable e) {
            put(where, e);
        }
    }
}
