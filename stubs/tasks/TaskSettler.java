// Replacement for the tasks library's settling listener: passes a result, failure or cancel on to its task.
package tasks;

public abstract class TaskSettler implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final TaskImpl task;

    TaskSettler(TaskImpl task) {
        this.task = task;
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
