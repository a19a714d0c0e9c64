// Replacement for the tasks library's completion callback, taken as a completion listener.
package tasks;

public interface TaskCompleteListener extends OnCompleteListener {
    void onTaskComplete(TaskImpl task);

    @Override
    default void onComplete(TaskImpl task) {
        onTaskComplete(task);
    }
}
