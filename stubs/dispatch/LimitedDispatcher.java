// Replacement for the coroutines library's dispatcher that runs at most parallelism workers on another dispatcher.
package dispatch;

import app.analytics.DispatchRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher {
    public static final AtomicIntegerFieldUpdater<LimitedDispatcher> runningWorkers =
            AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "workers");
    public final ExecutorDispatcher dispatcher;
    private final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    volatile int workers;

    /**
     * Parallelism is not checked here, whereas kotlinx's limitedParallelism throws below one.
     */
    public LimitedDispatcher(ExecutorDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    public void dispatch(Runnable task) {
        queue.add(task);
        synchronized (this) {
            if (workers >= parallelism) return;
            runningWorkers.incrementAndGet(this);
        }
        Runnable first = obtainTask();
        if (first != null) dispatcher.dispatch(this, new DispatchRunnable(this, 15, first));
    }

    public synchronized Runnable obtainTask() {
        Runnable next = queue.poll();
        if (next == null) runningWorkers.decrementAndGet(this);
        return next;
    }
}
