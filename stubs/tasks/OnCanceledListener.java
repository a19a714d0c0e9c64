// Replacement for the tasks library's cancel listener.
package tasks;

public interface OnCanceledListener {
    void onCanceled();
}
