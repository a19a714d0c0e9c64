// Replacement for the tasks library's queued listener: an executor, a listener and the DispatchRunnable job that calls it.
package tasks;

import app.analytics.DispatchRunnable;

import java.util.concurrent.Executor;

public final class ListenerEntry extends TaskSettler {
    public final Executor executor;
    public final Object listener;
    public final Object delegate;
    private final int kind;

    public ListenerEntry(Executor executor, OnCanceledListener listener) {
        this(executor, listener, 0);
    }

    ListenerEntry(Executor executor, Object listener, int kind) {
        super(kind == 12 ? new TaskImpl() : null);
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
        delegate = kind == 12 ? listener : new Object();
    }

    void fire(TaskImpl source) {
        boolean ok = source.isSuccessful();
        boolean failed = !ok && !source.canceled;
        if (kind == 12 && !ok) {
            if (failed) onFailure(source.getException()); else onCanceled();
        } else if (kind == 0) {
            if (source.canceled) executor.execute(((OnCanceledListener) listener)::onCanceled);
        } else if (kind == 11 ? ok : kind != 10 || failed) {
            executor.execute(new DispatchRunnable(kind < 9 ? listener : this, kind, source));
        }
    }
}
