// Stand-in for the ads SDK's logger: writes to the Android log.
package logging;

import android.util.Log;

public final class AdLogger {
    private static final String TAG = "Ads";

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void remoteError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
