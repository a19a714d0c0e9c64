// Stand-in for the runtime helpers the wrappers call: null checks, failed tasks and event reports.
package util;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tasks.TaskImpl;

public final class Helpers {
    public static void checkNotNullParam(Object value, String name) {
        if (value == null) {
            // Kotlin's own check also names the calling method in this message.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static TaskImpl failedTask(Exception e) {
        TaskImpl task = new TaskImpl();
        task.setException(e);
        return task;
    }

    @SafeVarargs
    public static void reportEvent(List<Map<String, String>> sink, String action, Pair<String, String>... params) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("action", action);
        for (Pair<String, String> p : params) {
            event.put(p.first, p.second);
        }
        sink.add(event);
    }
}
