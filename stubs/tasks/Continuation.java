// Replacement for the tasks library's continuation from a finished task.
package tasks;

public interface Continuation {
    Object then(TaskImpl task) throws Exception;
}
