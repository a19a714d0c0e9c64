// Stand-in for the ads SDK's loaded interstitial: shows itself as a plain dialog and reports to its callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;

import client.CallbackTarget;
import fullscreen.FullScreenAd;
import request.LoadError;

public final class yn extends FullScreenAd {
    public final CallbackTarget c = new CallbackTarget();

    @Override
    public void show(Activity activity) {
        if (activity.isFinishing()) {
            c.callback.handler.onAdFailedToShowFullScreenContent(new LoadError("The activity is finishing."));
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setOnDismissListener(d -> c.callback.handler.onAdDismissedFullScreenContent());
        dialog.show();
    }
}
