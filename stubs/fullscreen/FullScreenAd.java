// Stand-in for the ads SDK's full-screen ad (no network): loads when the device is online.
package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.yn;

import callback.LoadCallback;
import request.LoadError;
import request.LoadRequest;

public abstract class FullScreenAd {
    /**
     * The unit id and request are ignored; unlike the SDK, nothing is fetched.
     */
    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (network == null || !network.isConnected()) {
                callback.onLoadFailed(new LoadError("Network error"));
            } else {
                callback.onLoaded(new yn());
            }
        });
    }

    public abstract void show(Activity activity);
}
