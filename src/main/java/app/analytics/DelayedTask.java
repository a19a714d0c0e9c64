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

    public DelayedTask(Object data_, AppMeasurementImpl source_, int kind_) {
        super(source_);
        this.kind = kind_;
        this.target = data_;
    }

    @Override
    public final void execute() {
        int i = this.kind;
        Object owner = this.target;

        switch (i) {
            case 0: {
                p4_2 activityMonitor = (p4_2) owner;
                ((MeasurementHost)activityMonitor.z).checkInitialized();
                // Both tracking calls take their own elapsedRealtime reading, so the two times may
                // differ slightly.
                activityMonitor.a(SystemClock.elapsedRealtime(), false, false);
                EngagementTracker engagementTracker = ((AppMeasurementImpl) ((MeasurementHost)activityMonitor.z).impl).engagementTracker();
                engagementTracker.track(SystemClock.elapsedRealtime());
                break;
            }
            case 1:
                ((AppMeasurementImpl) owner).processTriggerQueue();
                break;
            default:
                UploadController controller = (UploadController) owner;
                controller.ensureReady();
                controller.logger().foreground.info("Starting upload from DelayedRunnable");
                controller.uploader.upload();
                break;
       }
    }
}
