// Replacement for the measurement SDK's service connection: hands connects and disconnects to the worker thread.
package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionHolder implements ServiceConnection {
    public final ServiceClient client;

    ServiceConnectionHolder(ServiceClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.getScheduler().post(() -> client.onConnected(binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.getScheduler().post(new DispatchRunnable(this, 4, name));
    }
}
