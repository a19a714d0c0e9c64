/*
 * Runs a Scheduler worker thread. It takes a permit from the scheduler's shared semaphore, drains
 * ScheduledTasks from its queue, and waits up to 30 seconds for more. It exits once the queue is
 * still empty under the scheduler's lock, returning the permit and clearing whichever scheduler
 * slot, worker or network, points at it. quit can be reached twice on exit, but the released flag
 * makes only the first call take effect.
 */
package app.analytics;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

import checks.Checks;
import strings.StringUtils;

public final class SchedulerWorkerThread extends Thread {
    public final Scheduler owner;
    public final Object lock;
    public final BlockingQueue queue;
    /**
     * This flag records that the permit has already been returned, so repeated quit calls do not
     * release the semaphore twice.
     */
    public boolean released = false;

    public SchedulerWorkerThread(Scheduler scheduler, String name, BlockingQueue blockingQueue) {
        super();
        this.owner = scheduler;
        Checks.checkNotNull(blockingQueue);
        this.lock = new Object();
        this.queue = blockingQueue;
        this.setName(name);
    }

    /**
     * The body runs under the scheduler's lock. notifyAll wakes threads waiting on that lock once
     * the permit is back, and a thread matching neither slot is only logged.
     */
    public final void quit() {
        synchronized (this.owner.lock) {
            if (!this.released) {
                this.owner.threadPermits.release();
                this.owner.lock.notifyAll();
                Scheduler scheduler = this.owner;
                if (this == scheduler.workerThread) {
                    scheduler.workerThread = null;
                }
                else if (this == scheduler.networkThread) {
                    scheduler.networkThread = null;
                }
                else {
                    scheduler.getLogger().error.log("Current scheduler thread is neither worker nor network");
                }
                this.released = true;
            }
        }
    }

    public final void handleInterrupt(InterruptedException interruptedException) {
        Logger logger = this.owner.getLogger();
        String name = getName();
        logger.warning.log(interruptedException, StringUtils.concat(name, " was interrupted"));
    }

    @Override // java.lang.Thread
    public final void run() {
        boolean acquired = false;
        // An interrupt while acquiring is logged and the acquire is retried, so the thread never
        // runs tasks without holding a permit.
        while (!acquired) {
            try {
                owner.threadPermits.acquire();
                acquired = true;
            } catch (InterruptedException interruptedException) {
                this.handleInterrupt(interruptedException);
            }
        }
        try {
            // The starting priority is saved so that tasks marked keepPriority run at it.
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                while (true) {
                    ScheduledTask task = (ScheduledTask) queue.poll();
                    if (task == null) {
                        break;
                    }
                    // Tasks that do not keep the thread's priority run at background priority.
                    Process.setThreadPriority(task.keepPriority ? threadPriority : 10);
                    task.run();
                }
                synchronized (this.lock) {
                    // The wait starts only if the queue is still empty under this thread's lock,
                    // and it can end early on a notify on that lock or on an interrupt.
                    if (queue.peek() == null) {
                        owner.getClass();
                        try {
                            lock.wait(30000L);
                        } catch (InterruptedException interruptedException) {
                            handleInterrupt(interruptedException);
                        }
                    }
                }
                // The final emptiness check under the scheduler's lock decides whether to exit: if
                // empty, quit and leave; otherwise go back to draining.
                synchronized (owner.lock) {
                    if (queue.peek() == null){
                        quit();
                        break;
                    }
                }
            }
        } finally {
            // The finally block makes the permit and slot get released even when a task throws;
            // after a normal exit this call does nothing because released is already set.
            quit();
        }
    }
    }
