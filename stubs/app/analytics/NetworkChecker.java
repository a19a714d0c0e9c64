// Replacement for the measurement SDK's network checker.
package app.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChecker {
    private final MeasurementManager manager;

    public NetworkChecker(MeasurementManager manager) {
        this.manager = manager;
    }

    public boolean isConnected() {
        NetworkInfo info = ((ConnectivityManager) manager.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
