// Replacement for the tasks library's wrapper of a failed task's exception.
package tasks;

public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
