// Stand-in for the tasks API's task: holds its result.
package tasks;

public class TaskImpl {
    private Object result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
