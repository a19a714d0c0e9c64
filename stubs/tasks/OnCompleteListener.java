// Replacement for the tasks library's completion listener.
package tasks;

public interface OnCompleteListener {
    void onComplete(TaskImpl task);
}
