// Stand-in for the ads SDK's loaded interstitial: shows itself as a plain dialog, one solid blue shape with the word "Ad", and reports to its callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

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
        TextView creative = new TextView(activity);
        creative.setText("Ad");
        creative.setTextSize(48);
        creative.setTextColor(Color.WHITE);
        creative.setBackgroundColor(Color.rgb(21, 101, 192));
        creative.setGravity(Gravity.CENTER);
        creative.setMinHeight(600);
        dialog.setContentView(creative);
        dialog.setOnDismissListener(d -> c.callback.handler.onAdDismissedFullScreenContent());
        dialog.show();
    }
}
