// Replacement for the measurement SDK's service call: kind 0 sends the app info with its DMA consent (code 18).
package app.analytics;

import android.os.RemoteException;

public final class ServiceTask implements Runnable {
    private final ServiceClient client;

    public ServiceTask(ServiceClient client, int kind) {
        this.client = client;
    }

    @Override
    public void run() {
        try {
            client.service.performUploadNow(client.context.getAppInfo());
            client.onServiceCallSucceeded();
        } catch (RemoteException e) {
            client.getLogger().error.log(e, "Failed to send consent settings to the service");
        }
    }
}
