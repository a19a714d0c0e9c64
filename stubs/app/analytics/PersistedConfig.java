// Replacement for the measurement SDK's preferences over SharedPreferences: session, consent and trigger timestamps.
package app.analytics;

import android.content.SharedPreferences;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.kn1;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PersistedConfig extends LifecycleComponent {
    public final kn1 sessionTimeout = new kn1(this::getSharedPreferences, "session_timeout", 1800000L);
    public final kn1 sessionId = new kn1(this::getSharedPreferences, "session_id", 0L);
    public final kn1 lastSessionTime = new kn1(this::getSharedPreferences, "last_pause_time", 0L);
    public final AtomicBoolean sessionFlag = new AtomicBoolean();
    public final AtomicReference<String> referrer = new AtomicReference<>();

    PersistedConfig(MeasurementContext context) {
        super(context);
    }

    public SharedPreferences getSharedPreferences() {
        return getContext().getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
    }

    public boolean hasSessionTimedOut(long now) {
        return now - lastSessionTime.a() > sessionTimeout.a();
    }

    public boolean isSessionExpired(long now) {
        return hasSessionTimedOut(now);
    }

    public ConsentSettings getConsentState() {
        return new ConsentSettings(getSharedPreferences().getString("consent_settings", ""));
    }

    public ConsentSettings getDmaConsentSettings() {
        return new ConsentSettings(getSharedPreferences().getString("dma_consent_settings", ""));
    }

    public SparseArray<Long> getTriggerUriTimestamps() {
        SparseArray<Long> timestamps = new SparseArray<>();
        for (String entry : getSharedPreferences().getString("trigger_uri_timestamps", "").split(",")) {
            String[] pair = entry.split(":");
            if (pair.length == 2) timestamps.put(Integer.parseInt(pair[0]), Long.parseLong(pair[1]));
        }
        return timestamps;
    }

    public void setTriggerUriTimestamps(SparseArray<Long> timestamps) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < timestamps.size(); i++) text.append(timestamps.keyAt(i)).append(':').append(timestamps.valueAt(i)).append(',');
        getSharedPreferences().edit().putString("trigger_uri_timestamps", text.toString()).apply();
    }
}
