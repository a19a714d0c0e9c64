// Replacement for the coroutines library's executor-backed dispatcher that a limited dispatcher runs on.
package dispatch;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher {
    private final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }

    public boolean isDispatchNeeded() {
        return true;
    }

    public void dispatch(Object context, Runnable block) {
        executor.execute(block);
    }
}
