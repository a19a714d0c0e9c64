/*
 * Robolectric tests for session handling. sessionIdAnswer stores a last-session time and session
 * id 42, runs a kind-0 DispatchRunnable on the test thread with a callback that records the
 * bundle's r value or null, and returns it; tests vary consent and elapsed time around it. The
 * other tests drive SessionManager in the roles chosen by its first constructor argument or by the
 * type of the object it receives.
 */
package app.analytics;

import static app.analytics.Hub.work;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final MeasurementContext hub = Hub.create();

    private Object sessionIdAnswer(long lastSessionTime) {
        hub.preferences.lastSessionTime.set(lastSessionTime);
        hub.preferences.sessionId.set(42);
        // The "none" default tells a callback that never ran apart from one that answered null.
        AtomicReference<Object> answer = new AtomicReference<>("none");
        // The lambda is cast to the callback type this kind of runnable expects.
        new DispatchRunnable(hub, 0, (com.google.android.gms.internal.measurement.v0_2)
                bundle -> answer.set(bundle == null ? null : bundle.getLong("r"))).run();
        return answer.get();
    }

    @Test
    public void sessionIdIsAnsweredWhileTheSessionLives() {
        assertEquals(42L, sessionIdAnswer(System.currentTimeMillis()));
    }

    @Test
    public void deniedConsentAnswersNull() {
        // Denied analytics_storage consent must make the answer null even though the session is
        // still live.
        hub.preferences.getSharedPreferences().edit().putString("consent_settings", "10:analytics_storage=denied").apply();
        assertNull(sessionIdAnswer(System.currentTimeMillis()));
    }

    @Test
    public void timedOutSessionAnswersNull() {
        // A last-session time 3,600,000 ms in the past counts as expired, so no id is returned.
        assertNull(sessionIdAnswer(System.currentTimeMillis() - 3600000L));
    }

    @Test
    public void measurementCanBeSwitchedOff() throws Exception {
        // Kind 2 with false switches measurement off, after which isReady must be false.
        work(hub, new DispatchRunnable(hub, 2, false));
        assertFalse(hub.isReady());
    }

    @Test
    public void sessionsStartUpdateAndExpire() {
        SessionManager sessions = new SessionManager(4, hub.host);
        // A start at 1,000,000 ms gives id 1000, the time divided by 1000, also written as the
        // _sid user property.
        sessions.startSession(1000000L);
        assertEquals(1000L, hub.preferences.sessionId.a());
        assertEquals(1000L, hub.events.userProperties.get("_sid"));
        // 60,000 ms later the session continues and keeps 1000; at 5,000,000 ms it restarts as
        // 5000 and the event batcher flushes once.
        sessions.updateSession(false, 1060000L);
        assertEquals(1000L, hub.preferences.sessionId.a());
        sessions.updateSession(false, 5000000L);
        assertEquals(5000L, hub.preferences.sessionId.a());
        assertEquals(1, hub.manager.eventBatcher.flushes);
        // checkForeground is expected to move the id above 5000, which fits a session restarted at
        // the real current time.
        sessions.checkForeground();
        assertTrue(hub.preferences.sessionId.a() > 5000L);
    }

    @Test
    public void eventsAreLoggedClientSideAndDeferred() throws Exception {
        // Role 0 writes to the local event store; a null first argument is recorded with origin
        // auto.
        new SessionManager(0, hub.events).logEvent(null, "tap", new Bundle());
        assertEquals("auto", hub.events.events.get(0).origin);
        ServiceHost service = new ServiceHost(hub);
        // Role 1 hands events to the service host. The event with an empty first argument must be
        // dropped, so once network has run the queued work only buy has arrived.
        new SessionManager(1, service).logEvent("app", "buy", new Bundle());
        new SessionManager(1, service).logEvent("", "lost", new Bundle());
        Hub.network(hub);
        assertEquals("buy", service.events.get(0).name);
        assertEquals(1, service.events.size());
    }

    @Test
    public void restoredAppIsClearedOnce() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("com.google.android.gms.appid", 0);
        // The first construction clears the stored value; a value written afterwards survives a
        // second construction, so the clear happens only once.
        prefs.edit().putString("id", "restored").commit();
        new SessionManager(app);
        assertTrue(prefs.getAll().isEmpty());
        prefs.edit().putString("id", "kept").commit();
        new SessionManager(app);
        assertEquals("kept", prefs.getString("id", null));
    }

    @Test
    public void swipeDismissAndToggleGroupRoles() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // Given a SwipeDismissBehavior, the constructor sets its alpha range to 0.1 to 0.6 and its
        // swipe direction to 0.
        new SessionManager(behavior);
        assertEquals(0.1f, behavior.alphaStartSwipeDistance, 0f);
        assertEquals(0.6f, behavior.alphaEndSwipeDistance, 0f);
        assertEquals(0, behavior.swipeDirection);
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(RuntimeEnvironment.getApplication());
        // Given a toggle group, the manager takes type 3 and keeps the group itself as target.
        SessionManager role = new SessionManager(group);
        assertEquals(3, role.type);
        assertSame(group, role.target);
    }
}
