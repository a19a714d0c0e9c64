// Replacement for the measurement SDK's engagement tracker: the elapsed time last tracked.
package app.analytics;

public final class EngagementTracker {
    public long trackedMillis;

    public void track(long elapsedRealtime) {
        trackedMillis = elapsedRealtime;
    }
}
