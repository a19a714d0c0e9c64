/*
 * Handles the dialog button that copies a coupon: it schedules both ad steps, puts the code at
 * position in the owner fragment's coupons list on the clipboard, and records the time of the ad
 * in preferences.
 */
package app.ads;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;

import com.honeybee.kumotop.ui.home.HomeFragment;

import ui.OwnerRef;

public final class CopyCodeClickListener implements DialogInterface.OnClickListener {
    public final int position;
    public final OwnerRef ownerRef;
    public final SharedPreferences preferences;

    public CopyCodeClickListener(OwnerRef ownerRef, int position, SharedPreferences preferences) {
        this.ownerRef = ownerRef;
        this.position = position;
        this.preferences = preferences;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Both runnables go to a Handler on the current thread's Looper: mode 0 runs next and mode
        // 1 four seconds later, which gives the ad that long to load before the dialog is
        // dismissed and the ad shown.
        new Handler().postDelayed(new AdInitRunnable((HomeFragment) this.ownerRef.owner, 0), 0);
        new Handler().postDelayed(new AdInitRunnable((HomeFragment) this.ownerRef.owner, 1), 4000);
        ClipboardManager clipboardManager = (ClipboardManager) ((HomeFragment) this.ownerRef.owner).getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(
                "ID", ((HomeFragment) this.ownerRef.owner).coupons.get(this.position).code));
        // lastAdTime is stored as epoch milliseconds through apply(), which writes asynchronously;
        // the code is already copied whether or not the ad ever shows.
        this.preferences.edit().putLong("lastAdTime", System.currentTimeMillis()).apply();
    }
}
