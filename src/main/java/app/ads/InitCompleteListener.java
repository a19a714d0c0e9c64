/*
 * Writes one info log entry each time its completion callback is invoked.
 */
package app.ads;

import android.util.Log;

public final class InitCompleteListener {
    public final void onInitializationComplete() {
        Log.i("ControlsProviderService", "onInitializationComplete");
    }
}
