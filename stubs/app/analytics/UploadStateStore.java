// Replacement for the measurement SDK's upload state: first run and last upload times in preferences.
package app.analytics;

import com.google.android.gms.internal.ads.kn1;

public final class UploadStateStore extends UploadComponent {
    public final kn1 firstRunTime = new kn1(manager::uploadPrefs, "first_run_time", 0L);
    public final kn1 lastUploadTime = new kn1(manager::uploadPrefs, "last_upload_time", 0L);

    public UploadStateStore(MeasurementManager manager) {
        super(manager);
    }
}
