// Replacement for the measurement SDK's upload policy component.
package app.analytics;

public final class UploadPolicy extends UploadComponent {
    public UploadPolicy(MeasurementManager manager) {
        super(manager);
    }
}
