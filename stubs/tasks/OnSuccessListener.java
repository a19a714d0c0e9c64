// Replacement for the tasks library's success listener.
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
