// Stand-in for the app set ID client: asks its source, and maps failures through the fallback client.
package appset;

import java.util.concurrent.Callable;

import app.wrap.TaggedHolder;
import tasks.TaskImpl;

public class AppSetClient {
    public final AppSetClient fallback;
    private final Callable<Object> source;

    public AppSetClient(Callable<Object> source, AppSetClient fallback) {
        this.source = source;
        this.fallback = fallback;
    }

    public TaskImpl getAppSetIdInfo() {
        TaskImpl task = new TaskImpl();
        try {
            task.setResult(source.call());
        } catch (Exception e) {
            task.setException(e);
        }
        return fallback == null ? task : (TaskImpl) new TaggedHolder(4, this).mapAppSetIdError(task);
    }
}
