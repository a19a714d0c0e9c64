// Stand-in for the tasks API's success continuation: a task from a result.
package tasks;

public interface SuccessCallback {
    TaskImpl parseRemoteMessage(Object result);
}
