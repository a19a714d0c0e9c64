/*
 * Receives the outcome of the full-screen ad load started by AdInitRunnable and records it on the
 * owner's fragment, where the later show step reads it.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.yn;

import client.CallbackTarget;
import client.CallbackWrapper;

import coupon.AdCallbackHandler;

import fullscreen.FullScreenAd;

import logging.AdLogger;

import request.LoadError;

import callback.LoadCallback;

public final class AdLoadHandler extends LoadCallback {
    public final AdInitRunnable owner;

    public AdLoadHandler(AdInitRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        Log.i("ControlsProviderService", error.message);
        // Clearing the field on failure makes the show step skip display.
        this.owner.fragment.fullScreenAd = null;
    }

    @Override
    public final void onLoaded(Object obj) {
        FullScreenAd loadedAd = (FullScreenAd) obj;
        this.owner.fragment.fullScreenAd = loadedAd;
        Log.i("ControlsProviderService", "onAdLoaded");
        AdCallbackHandler handler = new AdCallbackHandler(2, this);
        // The loaded ad is cast to yn; when its c target is present it gets the AdCallbackHandler
        // inside a CallbackWrapper, and a RemoteException there is only logged, so the ad stays
        // stored.
        yn adImpl = (yn) loadedAd;
        try {
            CallbackTarget callbackTarget = adImpl.c;
            if (callbackTarget != null) {
                callbackTarget.setCallback(new CallbackWrapper(handler));
            }
        } catch (RemoteException e) {
            AdLogger.remoteError("#007 Could not call remote method.", e);
        }
    }
}
