// Replacement for the measurement SDK's component base: reaches the hub's scheduler, logger, clock, context and preferences.
package app.analytics;

import android.content.Context;

import clock.DefaultClock;

public class LifecycleComponent {
    public final MeasurementContext context;

    public LifecycleComponent(MeasurementContext context) {
        this.context = context != null ? context : (MeasurementContext) this;
    }

    public Scheduler getScheduler() {
        return context.scheduler;
    }

    public Logger getLogger() {
        return context.logger;
    }

    public DefaultClock getClock() {
        return context.clock;
    }

    public Context getContext() {
        return context.app;
    }

    public PersistedConfig getPreferences() {
        return context.preferences;
    }

    public ServiceClient getServiceClient() {
        return context.serviceClient;
    }

    public void checkOnWorkerThread() {
        getScheduler().checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!context.ready) throw new IllegalStateException("Not initialized");
    }

    public static void checkComponent(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
