// Replacement for the tasks library's executors.
package tasks;

import executors.DirectExecutor;

public final class TaskExecutors {
    public static final DirectExecutor direct = new DirectExecutor();
}
