// Replacement for the measurement SDK's delayed task: after the delay on the main looper, execute() runs on the worker.
package app.analytics;

import android.os.Handler;
import android.os.Looper;

public abstract class Task {
    private final AppMeasurementImpl source;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Task(AppMeasurementImpl source) {
        this.source = source;
    }

    public abstract void execute();

    public final void schedule(long delayMillis) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> source.getScheduler().post(this::execute), delayMillis);
    }
}
