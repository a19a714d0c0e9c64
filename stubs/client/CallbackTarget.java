// Stand-in for the loaded ad's remote side that takes its full-screen callback.
package client;

import android.os.RemoteException;

public final class CallbackTarget {
    public CallbackWrapper callback;

    public void setCallback(CallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }
}
