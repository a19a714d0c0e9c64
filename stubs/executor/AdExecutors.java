// Stand-in for the ads SDK's executors.
package executor;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor backgroundExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor alternateExecutor = AsyncTask.SERIAL_EXECUTOR;
}
