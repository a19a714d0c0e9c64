/*
 * Handles a full-screen ad being dismissed or failing to show. Both paths log, then null the
 * fragment's fullScreenAd reached through owner.owner.fragment.
 */
package coupon;

import android.util.Log;

import app.ads.AdLoadHandler;

import request.LoadError;

public final class AdCallbackHandler {
    public final int kind;
    public final AdLoadHandler owner;

    public AdCallbackHandler(int kind, AdLoadHandler owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onAdDismissedFullScreenContent() {
        Log.i("ControlsProviderService", "onAdDismissedFullScreenContent");
        // Cleared on dismissal so the fragment no longer holds this ad instance.
        this.owner.owner.fragment.fullScreenAd = null;
    }

    public final void onAdFailedToShowFullScreenContent(LoadError error) {
        Log.i("ControlsProviderService", error.message);
        this.owner.owner.fragment.fullScreenAd = null;
    }
}
