// Replacement for the tasks library's continuation under DefaultCallbacks' name: extractPayload is its then.
package tasks;

public interface ResultContinuation extends Continuation {
    Object extractPayload(TaskImpl task);

    @Override
    default Object mapAppSetIdError(TaskImpl task) {
        return extractPayload(task);
    }
}
