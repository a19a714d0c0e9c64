// Replacement for the measurement SDK's upload controller: its delayed upload task and the manager that uploads.
package app.analytics;

public final class UploadController {
    public final MeasurementManager uploader;
    final DelayedTask task;

    public UploadController(MeasurementManager manager) {
        uploader = manager;
        task = new DelayedTask(this, manager.context, 2);
    }

    public void ensureReady() {
        uploader.checkOnWorkerThread();
        if (!uploader.initialized) throw new IllegalStateException("Upload manager not initialized");
    }

    public Logger logger() {
        return uploader.getLogger();
    }
}
