// Replacement for the tasks library's failure listener.
package tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
