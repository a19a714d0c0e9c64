// Replacement for the tasks library's continuation from a successful result.
package tasks;

public interface SuccessContinuation {
    TaskImpl then(Object result) throws Exception;
}
