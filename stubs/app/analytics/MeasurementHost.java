// Replacement for the measurement SDK's session host: session preferences, logger, event sender and batcher.
package app.analytics;

import android.os.Looper;

public final class MeasurementHost extends LifecycleComponent {
    public final Object impl;

    MeasurementHost(MeasurementContext context) {
        super(context);
        impl = context;
    }

    public PersistedConfig sessionPrefs() {
        return getPreferences();
    }

    public Logger logger() {
        return getLogger();
    }

    public EventHandler eventSender() {
        return context.events;
    }

    public EventBatcher batcher() {
        return context.manager.eventBatcher;
    }

    public void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Call expected from main thread");
    }
}
