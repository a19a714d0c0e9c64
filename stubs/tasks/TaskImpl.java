// Replacement for the tasks library's task: a result or exception holder with a listener queue and continuations.
package tasks;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class TaskImpl {
    public final ConcurrentLinkedQueue<ListenerEntry> listenerQueue = new ConcurrentLinkedQueue<>();
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    /**
     * An unfinished or canceled task returns its null result here, unlike the tasks library, which
     * throws IllegalStateException or CancellationException.
     */
    public synchronized Object getResult() {
        if (exception != null) throw new TaskExecutionException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        settle(value, null, false);
    }

    /**
     * A null exception is not rejected in this stub, so the task ends as successful; the tasks
     * library throws instead.
     */
    public void setException(Exception e) {
        settle(null, e, false);
    }

    public void setCanceled() {
        settle(null, null, true);
    }

    private void settle(Object value, Exception e, boolean cancel) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
        }
        flushListeners();
    }

    public TaskImpl addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        return add(new ListenerEntry(executor, listener, 9));
    }

    public TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return add(new ListenerEntry(executor, listener, 11));
    }

    public TaskImpl addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(new ListenerEntry(executor, listener, 10));
    }

    public TaskImpl continueWith(Executor executor, Continuation continuation) {
        return chain(executor, continuation, 7);
    }

    public TaskImpl continueWithTask(Executor executor, Continuation continuation) {
        return chain(executor, continuation, 8);
    }

    public TaskImpl onSuccessTask(Executor executor, SuccessContinuation continuation) {
        ListenerEntry entry = new ListenerEntry(executor, continuation, 12);
        add(entry);
        return entry.task;
    }

    private TaskImpl chain(Executor executor, Continuation continuation, int kind) {
        ContinuationListener listener = new ContinuationListener(continuation);
        add(new ListenerEntry(executor, listener, kind));
        return listener.task;
    }

    private TaskImpl add(ListenerEntry entry) {
        listenerQueue.add(entry);
        flushListeners();
        return this;
    }

    public void flushListeners() {
        synchronized (this) {
            if (!complete) return;
        }
        for (ListenerEntry entry; (entry = listenerQueue.poll()) != null; ) entry.fire(this);
    }
}
