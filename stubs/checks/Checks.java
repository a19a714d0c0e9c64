// Replacement for the checks library's preconditions and uncaught-exception handling.
package checks;

import android.util.Log;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static void handleUncaught(Object context, Throwable e) {
        Log.e("Checks", "Uncaught exception in " + context, e);
    }
}
