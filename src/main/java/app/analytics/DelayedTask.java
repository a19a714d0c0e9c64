/*
 * Runs one deferred job against a target held as a plain Object. The job is chosen from kind only
 * when execute is called, not at construction, and the source is handed to the Task base class.
 */
package app.analytics;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.p4_2;

/**
 * kind selects the work: 0 runs activity and engagement tracking, 1 processes the trigger URI
 * queue again, any other value starts an upload.
 */
public final class DelayedTask extends Task {

    public final int kind;
    public final Object target;

    public DelayedTask(Object target, AppMeasurementImpl source, int kind) {
        super(source);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        // The target is cast to the type each kind expects, so a target and kind that do not match
        // fail with ClassCastException here and not in the constructor.
        switch (this.kind) {
            case 0: {
                p4_2 activityMonitor = (p4_2) this.target;
                ((MeasurementHost)activityMonitor.z).checkInitialized();
                // Each call to elapsedRealtime is made separately, so the two tracking steps may
                // receive slightly different times.
                activityMonitor.a(SystemClock.elapsedRealtime(), false, false);
                EngagementTracker engagementTracker = ((AppMeasurementImpl) ((MeasurementHost)activityMonitor.z).impl).engagementTracker();
                engagementTracker.track(SystemClock.elapsedRealtime());
                break;
            }
            case 1:
                ((AppMeasurementImpl) this.target).processTriggerQueue();
                break;
            // Every kind other than 0 and 1 ends up here.
            default:
                UploadController controller = (UploadController) this.target;
                controller.ensureReady();
                controller.logger().foreground.info("Starting upload from DelayedRunnable");
                controller.uploader.upload();
                break;
       }
    }
}
