/*
 * Tests the TaskImpl result model with a direct executor, so listeners and continuations run on
 * the thread that settles a task and results can be read right after. Also checks how
 * LimitedDispatcher batches work on a pool that only collects runnables.
 */
package app.analytics;

import static org.junit.Assert.*;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import dispatch.ExecutorDispatcher;
import dispatch.LimitedDispatcher;
import executors.DirectExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tasks.ListenerEntry;
import tasks.TaskImpl;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final DirectExecutor direct = new DirectExecutor();

    private static TaskImpl done(Object result) {
        TaskImpl task = new TaskImpl();
        task.setResult(result);
        return task;
    }

    @Test
    public void continuationsListenersAndCallablesSettleTheirTasks() {
        TaskImpl source = new TaskImpl();
        List<Object> seen = new ArrayList<>();
        // Listeners added before the result fire in registration order, so seen ends as [1,
        // complete].
        source.addOnSuccessListener(direct, seen::add);
        source.addOnCompleteListener(direct, task -> seen.add("complete"));
        // continueWith maps 1 to 2, continueWithTask adopts the task it returns, and onSuccessTask
        // receives the raw result, giving 1!.
        TaskImpl plusOne = source.continueWith(direct, task -> (Integer) task.getResult() + 1);
        TaskImpl chained = source.continueWithTask(direct, task -> done("chained"));
        TaskImpl onSuccess = source.onSuccessTask(direct, result -> done(result + "!"));
        source.setResult(1);
        assertEquals(List.of(1, "complete"), seen);
        assertEquals(2, plusOne.getResult());
        assertEquals("chained", chained.getResult());
        assertEquals("1!", onSuccess.getResult());
        TaskImpl failed = new TaskImpl();
        failed.setException(new IllegalStateException("down"));
        // The continuation's getResult rethrows the source failure, so the derived task ends with
        // the same message.
        assertEquals("down", failed.continueWith(direct, TaskImpl::getResult).getException().getMessage());
        TaskImpl called = new TaskImpl();
        // Kind 13 calls the callable and sets its value on the given task.
        new DispatchRunnable((java.util.concurrent.Callable<String>) () -> "called", 13, called).run();
        assertEquals("called", called.getResult());
    }

    @Test
    public void continuationReturningNullFailsTheChain() {
        // Returning null where a task is required must fail the derived task with this message.
        TaskImpl viaTask = done(1).continueWithTask(direct, task -> null);
        TaskImpl viaSuccess = done(1).onSuccessTask(direct, result -> null);
        assertEquals("Continuation returned null", viaTask.getException().getMessage());
        assertEquals("Continuation returned null", viaSuccess.getException().getMessage());
    }

    @Test
    public void canceledTaskCancelsItsContinuationAndCallsCancelListeners() {
        TaskImpl source = new TaskImpl();
        TaskImpl next = source.continueWith(direct, task -> "not called");
        boolean[] canceled = {false};
        // A bare ListenerEntry added to the queue acts as a cancel listener; setCanceled must run
        // it and cancel the continuation.
        source.listenerQueue.add(new ListenerEntry(direct, () -> canceled[0] = true));
        source.setCanceled();
        assertTrue(next.canceled);
        assertTrue(canceled[0]);
    }

    @Test
    public void limitedDispatcherHandsItsWorkerBackAfterSixteenTasks() {
        ArrayDeque<Runnable> pool = new ArrayDeque<>();
        // Each poll().run() is one worker turn, with at most one worker at a time.
        LimitedDispatcher dispatcher = new LimitedDispatcher(new ExecutorDispatcher(pool::add), 1);
        int[] ran = {0};
        for (int i = 0; i < 20; i++) dispatcher.dispatch(() -> ran[0]++);
        // A failing 21st task is queued as well; the run calls below do not catch, so its
        // exception must not escape the worker.
        dispatcher.dispatch(() -> { throw new IllegalStateException("task fails"); });
        assertEquals(1, pool.size());
        // The first turn runs 16 tasks and then resubmits itself, leaving one runnable in the
        // pool.
        pool.poll().run();
        assertEquals(16, ran[0]);
        assertEquals(1, pool.size());
        // The second turn runs the last 4 counters and the failing task, then releases the worker,
        // so the count drops to 0.
        pool.poll().run();
        assertEquals(20, ran[0]);
        assertEquals(0, LimitedDispatcher.runningWorkers.get(dispatcher));
    }
}
