// Replacement for the measurement SDK's upload session handler component.
package app.analytics;

public final class SessionHandler extends UploadComponent {
    public SessionHandler(MeasurementManager manager) {
        super(manager);
    }
}
