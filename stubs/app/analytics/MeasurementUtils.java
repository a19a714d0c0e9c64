// Replacement for the measurement SDK's utilities: answers a bundle receiver with a long.
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.v0_2;

public final class MeasurementUtils extends LifecycleComponent {
    MeasurementUtils(MeasurementContext context) {
        super(context);
    }

    public void sendLong(v0_2 receiver, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            receiver.l0(bundle);
        } catch (RemoteException e) {
            getLogger().warning.log(e, "Error returning long value to wrapper");
        }
    }
}
