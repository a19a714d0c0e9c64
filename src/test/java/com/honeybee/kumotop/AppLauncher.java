/*
 * Drives the app against a coupon server and prints to standard output the activity title, the
 * coupon count, any latest toast, and the two text lines of each visible row. It asserts nothing
 * and reuses HomeTest.serve and HomeTest.startApp, so the coupons.json path must resolve from the
 * working directory.
 */
package com.honeybee.kumotop;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.honeybee.kumotop.ui.home.HomeFragment;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.CouponServer;

/** Starts the coupon server and the app, and prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        CouponServer server = HomeTest.serve(Paths.get("stubs/server/coupons.json"));
        HomeFragment home = HomeTest.startApp();
        ListView list = home.couponListView;
        System.out.println(home.getActivity().getTitle() + ": " + list.getCount() + " coupons"
                + (ShadowToast.getLatestToast() == null ? "" : ", " + ShadowToast.getTextOfLatestToast()));
        // getChildCount covers only the rows the ListView has laid out, which may be fewer than
        // getCount.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(android.R.id.text1)).getText()
                    + " | " + ((TextView) row.findViewById(android.R.id.text2)).getText());
        }
        server.http.stop(0);
    }
}
