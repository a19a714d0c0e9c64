// Replacement for the measurement SDK's logger: one channel per level, each writing to android.util.Log.
package app.analytics;

import android.util.Log;

public final class Logger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel notice = new Channel(Log.WARN);
    public final Channel info = new Channel(Log.INFO);
    public final Channel foreground = new Channel(Log.INFO);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);

    public static SafeLogArg safe(String value) {
        return new SafeLogArg(value);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(Object... parts) {
            StringBuilder text = new StringBuilder();
            for (Object part : parts) text.append(text.length() == 0 ? "" : ", ").append(part);
            Log.println(priority, "FA", text.toString());
        }

        public void info(String message) {
            log(message);
        }

        public void infoWithArg(Object arg, String message) {
            log(message, arg);
        }
    }
}
