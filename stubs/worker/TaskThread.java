// Stand-in for the ads SDK's worker thread: kind 1 pings the URL it is given.
package worker;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class TaskThread extends Thread {
    private final int kind;
    private final Object target;

    public TaskThread(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL((String) target).openConnection();
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            Log.w("TaskThread", "Ping failed: " + target, e);
        }
    }
}
