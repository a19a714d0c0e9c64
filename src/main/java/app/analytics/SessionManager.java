/*
 * Gathers several unrelated callbacks into one class, with type selecting between them. They cover
 * session start and expiry for a measurement host, event logging for an event handler or service
 * host, storing a token when a task completes, swipe settings, and clearing preferences after a
 * backup restore. Each non-constructor method casts target to the type it needs. The session
 * methods share state through the host's session preferences: the expiry check sets sessionFlag
 * and startSession clears it.
 */
package app.analytics;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import callbacks.Callback;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.honeybee.kumotop.StartActivity;
import storage.AppDirectories;
import tasks.TaskCompleteListener;
import tasks.TaskImpl;
import work.DeferredCall;

import java.io.File;
import java.io.IOException;

public final class SessionManager implements Callback, TaskCompleteListener {
    /**
     * Only logEvent reads type: 0 selects the event-handler branch, and every other value selects
     * the service-host branch.
     */
    public int type;
    public Object target;
    public SessionManager(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    public SessionManager(SwipeDismissBehavior behavior) {
        // This constructor leaves target null and only configures the behavior passed in.
        type = 5;
        // alpha fades between 10% and 60% of the swipe, start-to-end only
        behavior.alphaStartSwipeDistance = Math.min(Math.max(0.f, .1f), 1.f);
        behavior.alphaEndSwipeDistance = Math.min(Math.max(0.f, .6f), 1.f);
        behavior.swipeDirection = 0;
    }
    public SessionManager(MaterialButtonToggleGroup toggleGroup) {
        this(3, toggleGroup);
    }
    public SessionManager(Context context) {
        type = 8;
        target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        File dir = AppDirectories.getNoBackupFilesDir(context);
        File file = new File(dir, "com.google.android.gms.appid-no-backup");
        // a missing marker file with non-empty preferences means the data was restored from a backup
        if (file.exists() == false) {
            try {
                 // createNewFile returns false if the file already exists by then, and in that
                 // case the preferences are left alone.
                 boolean created = file.createNewFile();
                 if (created) {
                    boolean empty;
                    SharedPreferences sharedPreferences = (SharedPreferences)target;
                    // Both the read and the clear hold this instance's lock.
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                 }
            }
            catch (IOException e) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
                return;
            }
        }
    }

    public final void checkForeground() {
        MeasurementHost host = (MeasurementHost) target;
        host.checkInitialized();
        // Example: once the stored session has expired, sessionFlag is set even while the app is
        // in the background, so a later updateSession call still starts the session.
        if (host.sessionPrefs().isSessionExpired(System.currentTimeMillis())) {
            host.sessionPrefs().sessionFlag.set(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            // Any state other than foreground leaves the new session for a later call.
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) return;
            host.logger().foreground.info("Detected application was in foreground");
            startSession(System.currentTimeMillis());
        }
    }
    public final void logEvent(String origin, String name, Bundle bundle) {
        switch (type) {
            case 0: {
                boolean emptyOrigin = TextUtils.isEmpty(origin);
                EventHandler eventHandler = (EventHandler) target;
                // A non-empty origin is rejected, and the event is always recorded under the
                // origin "auto" with the current wall-clock time.
                if (emptyOrigin == false) {
                    throw new IllegalStateException("Unexpected call on client side");
                }
                eventHandler.recordEvent("auto", name, bundle, true, true, System.currentTimeMillis());
                return;
            }
            default: {
                boolean emptyOrigin = TextUtils.isEmpty(origin);
                ServiceHost serviceHost = (ServiceHost) target;
                // With an empty origin the event is dropped: it is logged as a warning when a
                // measurement instance exists and discarded silently otherwise.
                if (emptyOrigin) {
                    AppMeasurementImpl measurement = serviceHost.measurementImpl;
                    if (measurement != null) {
                        Logger logger = measurement.logger;
                        AppMeasurementImpl.ensureInitialized(logger);
                        logger.warning.infoWithArg(name, "AppId not known when logging event");
                    }
                    return;
                }
                // A non-empty origin is queued on the host's task queue instead of being logged on
                // this thread.
                serviceHost.taskQueue().enqueue(new DeferredCall(this, origin, name, bundle, 11));
                return;
            }
        }
    }
    @Override
    public final void onTaskComplete(TaskImpl task) {
        // A failed task leaves the stored token and the activity field unchanged; on success the
        // single assignment below updates both.
        if (!task.isSuccessful()) return;
        StartActivity activity = (StartActivity) target;
        SharedPreferences.Editor editor = activity.getSharedPreferences("sFile1", Context.MODE_PRIVATE).edit();
        // keep the received token
        editor.putString("Token1", activity.token = (String) task.getResult());
        editor.commit();
        System.out.println("토큰 값은1: " + (activity.token != null ? "[hidden]" : null));
    }
    public final void startSession(long timestamp) {
        MeasurementHost host = (MeasurementHost) target;
        host.checkInitialized();
        // When the host is not ready nothing is recorded, so lastSessionTime and sessionFlag keep
        // their old values and a later call can try again.
        if (((AppMeasurementImpl) host.impl).isReady() == false) return;
        host.sessionPrefs().lastSessionTime.set(timestamp);
        host.logger().foreground.infoWithArg(SystemClock.elapsedRealtime(), "Session started, time");
        // the session id is the start time in seconds
        long sessionId = timestamp / 1000L;
        // Example: a timestamp of 123456789 ms gives session id 123456, which is stored both as
        // the _sid user property and in the session preferences.
        host.eventSender().setUserProperty("auto", "_sid", sessionId, timestamp);
        host.sessionPrefs().sessionId.set(sessionId);
        // Clearing the flag once the id is stored stops updateSession from starting another
        // session on its next call, unless expiry sets the flag again.
        host.sessionPrefs().sessionFlag.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        host.eventSender().logEvent(timestamp, bundle, "auto", "_s");
        String referrer = host.sessionPrefs().referrer.get();
        // The _ssr event is sent only when a non-empty referrer is stored.
        if (TextUtils.isEmpty(referrer)) return;
        Bundle referrerBundle = new Bundle();
        referrerBundle.putString("_ffr", referrer);
        host.eventSender().logEvent(timestamp, referrerBundle, "auto", "_ssr");
    }

    public final void updateSession(boolean flag, long timestamp) {
        MeasurementHost host = (MeasurementHost) target;
        host.checkInitialized();
        host.checkMainThread();
        // The expiry test runs while lastSessionTime still holds the previous value; the new
        // timestamp is stored only after it.
        if (host.sessionPrefs().isSessionExpired(timestamp)) {
            host.sessionPrefs().sessionFlag.set(true);
            host.batcher().flush();
        }
        host.sessionPrefs().lastSessionTime.set(timestamp);
        // checkForeground may have set the flag earlier, so a session can start here even when
        // this call found no expiry.
        if (host.sessionPrefs().sessionFlag.get()) startSession(timestamp);
    }
}
