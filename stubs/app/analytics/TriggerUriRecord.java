// Replacement for the measurement SDK's trigger URI record.
package app.analytics;

public final class TriggerUriRecord {
    public final String uri;
    public final long timestamp;
    public final int source;

    public TriggerUriRecord(String uri, long timestamp, int source) {
        this.uri = uri;
        this.timestamp = timestamp;
        this.source = source;
    }
}
