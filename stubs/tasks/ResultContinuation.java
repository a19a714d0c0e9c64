// Stand-in for the tasks API's continuation: a value from a finished task.
package tasks;

public interface ResultContinuation {
    Object extractPayload(TaskImpl task);
}
