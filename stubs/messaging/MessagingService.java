// Plain stand-in for the messaging token service: completes a task with a token it makes.
package messaging;

import java.util.UUID;

import tasks.TaskImpl;

public final class MessagingService {
    public static TaskImpl getToken() {
        TaskImpl task = new TaskImpl();
        task.setResult(UUID.randomUUID().toString().replace("-", ""));
        return task;
    }
}
