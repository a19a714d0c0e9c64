// Replacement for the measurement SDK's queued task: a future that logs what its runnable throws.
package app.analytics;

import java.util.concurrent.FutureTask;

public final class ScheduledTask extends FutureTask<Object> {
    public final boolean keepPriority;
    private final Logger logger;

    ScheduledTask(Runnable task, boolean keepPriority, Logger logger) {
        super(task, null);
        this.keepPriority = keepPriority;
        this.logger = logger;
    }

    @Override
    protected void setException(Throwable t) {
        logger.error.log(t, "Task exception on worker thread");
        super.setException(t);
    }
}
