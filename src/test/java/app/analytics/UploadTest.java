/*
 * Tests measurement start-up, upload bookkeeping, trigger URI registration and retries, packet
 * dispatch and parcelling. Most steps run on the scheduler's worker through Hub.work, and timed
 * steps are driven by idling the Robolectric main looper.
 */
package app.analytics;

import static android.os.Looper.getMainLooper;
import static app.analytics.Hub.work;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.ads.p4_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private final MeasurementContext hub = Hub.create();

    @Test
    public void startUpCleansStaleTriggersRunsQueuedTasksAndUploads() throws Exception {
        MeasurementManager manager = hub.manager;
        long now = System.currentTimeMillis();
        // Inserts two trigger rows on the worker: one stamped now, one 2 × 86,400,000 ms older.
        work(hub, () -> {
            for (long time : new long[]{now, now - 2 * 86400000L}) {
                ContentValues row = new ContentValues();
                row.put("trigger_uri", "https://a");
                row.put("timestamp_millis", time);
                row.put("source", 1);
                new MeasurementDatabase(manager).getDatabase().insert("trigger_uris", null, row);
            }
        });
        List<String> ran = new ArrayList<>();
        // The queued task must run once start-up is done; the empty job that follows waits for it.
        work(hub, new DispatchRunnable(manager, () -> ran.add("queued")));
        work(hub, () -> { });
        assertEquals(List.of("queued"), ran);
        // Start-up deletes the older row, leaving only the current one, and records a first-run
        // time no earlier than now.
        assertEquals(1L, DatabaseUtils.queryNumEntries(manager.database.getDatabase(), "trigger_uris"));
        assertTrue(manager.uploadStateStore.firstRunTime.a() >= now);
        // Idling the main looper and then waiting on the worker lets the scheduled upload record
        // lastUploadTime.
        shadowOf(getMainLooper()).idle();
        work(hub, () -> { });
        assertTrue(manager.uploadStateStore.lastUploadTime.a() >= now);
    }

    @Test
    public void triggerUriIsRegisteredAndItsTimestampKept() throws Exception {
        // A registered trigger keeps timestamp 5 under source 1 and leaves the queue empty.
        hub.getTriggerQueue().add(new TriggerUriRecord("https://shop.example/t", 5L, 1));
        work(hub, hub::processTriggerQueue);
        assertEquals(Long.valueOf(5L), hub.preferences.getTriggerUriTimestamps().get(1));
        assertTrue(hub.getTriggerQueue().isEmpty());
        // toString of a DispatchRunnable starts with its class name and an opening brace.
        assertTrue(new DispatchRunnable(new callbacks.TriggerCallback(hub, null), 14, null).toString().startsWith("DispatchRunnable{"));
    }

    @Test
    public void failedTriggerRetriesWithDoublingDelaysThenStartsOver() throws Exception {
        // This URI fails to register. The field holds the next delay: after a retry scheduled d
        // seconds out it reads 2d, so idling d seconds fires it, giving 2, 4 and so on up to 128.
        hub.getTriggerQueue().add(new TriggerUriRecord("http://shop.example/t", 5L, 1));
        work(hub, hub::processTriggerQueue);
        for (int delay = 1; delay <= 64; delay *= 2) {
            assertEquals(delay * 2, hub.retryDelaySeconds);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(delay));
            work(hub, () -> { });
        }
        // After the 64-second retry the delay starts over at 1 and the record is still queued.
        assertEquals(1, hub.retryDelaySeconds);
        assertEquals(1, hub.getTriggerQueue().size());
    }

    @Test
    public void packetsAndBatchesAreDispatched() {
        Packet packet = new Packet("_cmp", new Bundle());
        Packet replaced = new Packet("_cmp", new Bundle());
        // On the event store, packet becomes current and the replaced packet becomes previous.
        new DispatchTask(hub.events, packet, 123L, true, replaced).run();
        assertSame(packet, hub.events.current);
        assertSame(replaced, hub.events.previous);
        Dispatcher dispatcher = new Dispatcher();
        Batch open = new Batch();
        Batch next = new Batch();
        // On a Dispatcher the next batch becomes current.
        new DispatchTask(dispatcher, open, next, 50L, false).run();
        assertSame(next, dispatcher.current);
    }

    @Test
    public void activityAndEngagementAreTracked() {
        // Running the delayed task with mode 0 logs an _e event and leaves a nonzero tracked time.
        new DelayedTask(new p4_2(hub.host), hub, 0).execute();
        assertEquals("_e", hub.events.events.get(0).name);
        assertNotEquals(0L, hub.tracker.trackedMillis);
    }

    @Test
    public void schedulerRunsTasksOnItsWorkerOnly() throws Exception {
        // Called off the worker the check must throw; on the worker it passes and the thread is
        // named Measurement Worker.
        assertThrows(IllegalStateException.class, hub.scheduler::checkOnWorkerThread);
        work(hub, () -> {
            hub.scheduler.checkOnWorkerThread();
            assertEquals("Measurement Worker", Thread.currentThread().getName());
        });
    }

    @Test
    public void conditionalUserPropertyParcelsAndCopies() {
        UserPropertyParcel value = new UserPropertyParcel("plan", "gold", "app", 3L);
        ConditionalUserProperty property = new ConditionalUserProperty("plan", "app", value, 1L, true, "buy",
                new EventParcel("ttl", new Bundle(), "app", 2L), 4L, null, 60L, null);
        Parcel parcel = Parcel.obtain();
        // Written, rewound to 0 and read back, the nested value and timeToLive survive; the copy
        // constructor shares the same value object.
        property.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ConditionalUserProperty read = ConditionalUserProperty.CREATOR.createFromParcel(parcel);
        assertEquals("gold", read.value.value);
        assertEquals(60L, read.timeToLive);
        assertSame(value, new ConditionalUserProperty(property).value);
    }
}
