package app.ads;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;

import com.honeybee.kumotop.ui.home.HomeFragment;

import ui.OwnerRef;

import coupon.Coupon;

public final class CopyCodeClickListener implements DialogInterface.OnClickListener {
    public final int position;
    public final OwnerRef ownerRef;
    public final SharedPreferences preferences;

    public CopyCodeClickListener(OwnerRef ownerRef, int i, SharedPreferences sharedPreferences) {
        this.ownerRef = ownerRef;
        this.position = i;
        this.preferences = sharedPreferences;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The first runnable starts ad setup and loading straight away; the second, four seconds
        // later, dismisses the progress dialog and shows the ad if it loaded.
        new Handler().postDelayed(new AdInitRunnable((HomeFragment) this.ownerRef.owner, 0), 0);
        new Handler().postDelayed(new AdInitRunnable((HomeFragment) this.ownerRef.owner, 1), 4000);
        // The owner is cast to HomeFragment, so this listener works only for that fragment.
        ClipboardManager clipboardManager = (ClipboardManager) ((HomeFragment) this.ownerRef.owner).getContext().getSystemService("clipboard");
        ClipData newPlainText = ClipData.newPlainText(
                "ID", ((Coupon) ((HomeFragment) this.ownerRef.owner).coupons.get(this.position)).code);
        clipboardManager.setPrimaryClip(newPlainText);
        SharedPreferences.Editor edit = this.preferences.edit();
        // Stores the time of this copy under lastAdTime.
        edit.putLong("lastAdTime", System.currentTimeMillis());
        edit.apply();
    }
}
