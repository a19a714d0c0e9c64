// Replacement for the measurement SDK's front end: logger, measurement switch, session component and the trigger URI queue.
package app.analytics;

import analytics.SessionComponent;
import callbacks.TriggerCallback;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.FutureTask;

public abstract class AppMeasurementImpl extends LifecycleComponent {
    public final Logger logger = new Logger();
    public boolean registeringTrigger;
    public int retryDelaySeconds = 1;
    public DelayedTask retryTask;
    private final Queue<TriggerUriRecord> triggers = new ArrayDeque<>();

    AppMeasurementImpl() {
        super(null);
    }

    public static void ensureInitialized(Logger logger) {
        checkComponent(logger);
    }

    public SessionComponent getSessionComponent() {
        return context.session;
    }

    public EngagementTracker engagementTracker() {
        return context.tracker;
    }

    public ConfigHolder getConfig() {
        return context.config;
    }

    public AppInfoParcel getAppInfo() {
        return new AppInfoParcel(getContext().getPackageName(), getPreferences().getDmaConsentSettings().serialized);
    }

    public boolean isReady() {
        return getPreferences().getSharedPreferences().getBoolean("measurement_enabled", true);
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        checkOnWorkerThread();
        android.content.SharedPreferences.Editor editor = getPreferences().getSharedPreferences().edit().putBoolean("measurement_enabled", enabled);
        if (persist) editor.commit(); else editor.apply();
    }

    public Queue<TriggerUriRecord> getTriggerQueue() {
        return triggers;
    }

    public void processTriggerQueue() {
        checkOnWorkerThread();
        TriggerUriRecord trigger;
        if (registeringTrigger || (trigger = triggers.poll()) == null) return;
        registeringTrigger = true;
        FutureTask<String> registration = new FutureTask<>(() -> {
            if (!trigger.uri.startsWith("https://")) throw new IllegalArgumentException("Trigger URI must use https: " + trigger.uri);
            return trigger.uri;
        });
        registration.run();
        new DispatchRunnable(new TriggerCallback(this, trigger), 14, registration).run();
    }
}
