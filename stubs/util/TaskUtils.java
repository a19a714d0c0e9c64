// Stand-in for the tasks API's Tasks: a task already completed with a result.
package util;

import tasks.TaskImpl;

public final class TaskUtils {
    public static TaskImpl completedResult(Object result) {
        TaskImpl task = new TaskImpl();
        task.setResult(result);
        return task;
    }
}
