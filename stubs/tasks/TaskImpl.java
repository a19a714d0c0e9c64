// Stand-in for the tasks API's task: a result or an exception.
package tasks;

public class TaskImpl {
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;

    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }
}
