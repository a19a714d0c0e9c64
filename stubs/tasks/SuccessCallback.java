// Replacement for the tasks library's success continuation under DefaultCallbacks' name: parseRemoteMessage is its then.
package tasks;

public interface SuccessCallback extends SuccessContinuation {
    TaskImpl parseRemoteMessage(Object message);

    @Override
    default TaskImpl then(Object result) {
        return parseRemoteMessage(result);
    }
}
