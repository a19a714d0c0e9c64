// Replacement for the tasks library's continuation from a finished task (TaggedHolder names its method mapAppSetIdError).
package tasks;

public interface Continuation {
    Object mapAppSetIdError(TaskImpl task) throws Exception;

    default Object then(TaskImpl task) throws Exception {
        return mapAppSetIdError(task);
    }
}
