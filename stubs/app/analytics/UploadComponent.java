// Replacement for the measurement SDK's upload component base: counts its initialisation on the manager.
package app.analytics;

import clock.DefaultClock;

public class UploadComponent {
    final MeasurementManager manager;
    private boolean initialized;

    UploadComponent(MeasurementManager manager) {
        this.manager = manager;
    }

    public void initialize() {
        initialized = true;
        manager.initializedComponents++;
    }

    public void checkInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }

    public void checkOnWorkerThread() {
        manager.checkOnWorkerThread();
    }

    public Logger getLogger() {
        return manager.getLogger();
    }

    public DefaultClock getClock() {
        return manager.getClock();
    }
}
