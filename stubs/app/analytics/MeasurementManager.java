// Replacement for the measurement SDK's upload manager: starts its components on the worker and runs tasks queued before.
package app.analytics;

import android.content.SharedPreferences;

import java.util.List;

public final class MeasurementManager extends LifecycleComponent {
    public NetworkChecker networkChecker;
    public MeasurementDatabase database;
    public ConfigSource configSource = new ConfigSource();
    public UploadStateStore uploadStateStore;
    public EventBatcher eventBatcher = new EventBatcher(this);
    public SessionHandler sessionHandler;
    public UploadPolicy uploadPolicy;
    public UploadController uploadController;
    public int initializedComponents;
    public final int expectedComponents = 5;
    public boolean initialized;
    public List<Runnable> pendingTasks;
    private boolean starting;

    MeasurementManager(MeasurementContext context) {
        super(context);
    }

    public ConfigHolder getConfigHolder() {
        return context.config;
    }

    SharedPreferences uploadPrefs() {
        return getContext().getSharedPreferences("com.google.android.gms.measurement.upload", 0);
    }

    public void ensureInitialized() {
        if (starting) return;
        starting = true;
        getScheduler().post(new DispatchRunnable(this, 6, null));
    }

    public void processPendingTasks() {
        if (!initialized || pendingTasks == null) return;
        List<Runnable> tasks = pendingTasks;
        pendingTasks = null;
        for (Runnable task : tasks) task.run();
    }

    public void startUpload() {
        processPendingTasks();
        uploadController.task.schedule(0);
    }

    public void upload() {
        checkOnWorkerThread();
        if (!networkChecker.isConnected()) {
            getLogger().verbose.log("Network not connected, ignoring upload request");
            return;
        }
        uploadStateStore.lastUploadTime.c(System.currentTimeMillis());
    }
}
