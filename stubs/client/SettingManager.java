// Stand-in for the ads service's settings manager: initialising it reports straight back to its listener.
package client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ep;

public final class SettingManager {
    private InitStatusListener initListener;

    public void setInitListener(InitStatusListener listener) throws RemoteException {
        initListener = listener;
    }

    public void setAdapterCreator(ep creator) throws RemoteException {
    }

    public void setRequestConfiguration(ConfigParcel config) throws RemoteException {
    }

    public void initialize() {
        initListener.onInitialized();
    }
}
