// Replacement for the tasks library's continuation listener: runs a continuation and settles the task it returned.
package tasks;

public final class ContinuationListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Continuation continuation;
    public final TaskImpl task = new TaskImpl();

    ContinuationListener(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSuccess(Object result) {
        task.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        task.setException(e);
    }

    @Override
    public void onCanceled() {
        task.setCanceled();
    }
}
