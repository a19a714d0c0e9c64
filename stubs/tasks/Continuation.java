// Stand-in for the tasks API's continuation.
package tasks;

public interface Continuation {
    Object mapAppSetIdError(TaskImpl task);
}
