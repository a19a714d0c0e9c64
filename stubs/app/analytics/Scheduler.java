// Replacement for the measurement SDK's scheduler: a worker and a network queue, each run by a SchedulerWorkerThread.
package app.analytics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

public final class Scheduler extends LifecycleComponent {
    public final Object lock = new Object();
    public final Semaphore threadPermits = new Semaphore(2);
    public SchedulerWorkerThread workerThread;
    public SchedulerWorkerThread networkThread;
    /**
     * Both queues here are first-in first-out and keepPriority orders nothing, whereas the SDK's
     * worker queue is a priority queue ordered by that flag, then by submission order.
     */
    private final BlockingQueue<ScheduledTask> workerQueue = new LinkedBlockingQueue<>();
    private final BlockingQueue<ScheduledTask> networkQueue = new LinkedBlockingQueue<>();

    Scheduler(MeasurementContext context) {
        super(context);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) throw new IllegalStateException("Call expected from worker thread");
    }

    public void post(Runnable task) {
        start(new ScheduledTask(task, true, getLogger()), true);
    }

    public void enqueue(Runnable task) {
        start(new ScheduledTask(task, false, getLogger()), false);
    }

    private void start(ScheduledTask task, boolean worker) {
        synchronized (lock) {
            BlockingQueue<ScheduledTask> queue = worker ? workerQueue : networkQueue;
            queue.add(task);
            SchedulerWorkerThread thread = worker ? workerThread : networkThread;
            if (thread == null) {
                thread = new SchedulerWorkerThread(this, worker ? "Measurement Worker" : "Measurement Network", queue);
                if (worker) workerThread = thread; else networkThread = thread;
                thread.start();
            } else {
                synchronized (thread.lock) {
                    thread.lock.notifyAll();
                }
            }
        }
    }
}
