// Replacement for the measurement SDK's event batcher: counts the flushes a new session asks for.
package app.analytics;

public final class EventBatcher extends UploadComponent {
    public int flushes;

    public EventBatcher(MeasurementManager manager) {
        super(manager);
    }

    public void flush() {
        flushes++;
    }
}
