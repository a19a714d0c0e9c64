/*
 * Test helpers around a MeasurementContext built on the Robolectric application. work posts a job
 * to the context's scheduler and blocks for it; network does the same with an empty job through
 * enqueue. bind registers a fake service for the binding component and then connects.
 */
package app.analytics;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

final class Hub {
    static MeasurementContext create() {
        return new MeasurementContext(RuntimeEnvironment.getApplication());
    }

    static void work(MeasurementContext hub, Runnable job) throws Exception {
        FutureTask<Object> done = new FutureTask<>(job, null);
        hub.scheduler.post(done);
        // get rethrows a job's exception as ExecutionException and gives up after 10 s with
        // TimeoutException, so a broken job fails the test rather than hanging it.
        done.get(10, TimeUnit.SECONDS);
    }

    static void network(MeasurementContext hub) throws Exception {
        FutureTask<Object> done = new FutureTask<>(() -> { }, null);
        hub.scheduler.enqueue(done);
        done.get(10, TimeUnit.SECONDS);
    }

    static MeasurementServiceHost bind(MeasurementContext hub) throws Exception {
        MeasurementServiceHost service = new MeasurementServiceHost();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "MeasurementService"), service);
        work(hub, () -> hub.serviceClient.connectIfNeeded());
        // Idling the main looper delivers the pending bind callbacks; the empty job after it waits
        // for anything they posted to the worker.
        shadowOf(getMainLooper()).idle();
        work(hub, () -> { });
        return service;
    }

    static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }
}
