/*
 * Builds the coupon list screen. It reads two URLs from resources, the device id and a stored
 * token, then creates a ListView whose taps open a dialog showing that coupon's item and code with
 * a copy button. A loading dialog is shown and two LoadDataTask instances are started with modes 0
 * and 1. The ListView is returned at once, before either task has produced anything.
 */
package com.honeybee.kumotop.ui.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.jaegal.jaegal.R;

import java.util.List;

import app.ads.CopyCodeClickListener;
import app.ads.HomeFragmentViewModel;
import app.ads.LoadDataTask;
import coupon.Coupon;
import fullscreen.FullScreenAd;
import ui.OwnerRef;

public class HomeFragment extends Fragment {
    public static ProgressDialog loadingDialog;
    public HomeFragmentViewModel homeViewModel;
    public ProgressDialog progressDialog;
    public FullScreenAd fullScreenAd;
    public List<Coupon> coupons;
    public ListView couponListView;
    public String listUrl;
    public String infoUrl;
    public String androidId;
    public String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeViewModel = new HomeFragmentViewModel();
        listUrl = getString(R.string.list_url);
        infoUrl = getString(R.string.info_url);
        androidId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Mode 0 opens the file privately; the token falls back to an empty string when no value
        // is stored.
        SharedPreferences preferences = getContext().getSharedPreferences("sFile1", 0);
        token = preferences.getString("Token1", "");
        couponListView = new ListView(getContext());
        // The handler reads the coupons field, which this method never sets, so it must be filled
        // before any row is tapped, and position must index it in the same order the rows are
        // shown.
        couponListView.setOnItemClickListener((parent, view, position, id) ->
                new AlertDialog.Builder(getContext())
                        .setTitle(coupons.get(position).item)
                        .setMessage(coupons.get(position).code)
                        .setPositiveButton("코드 복사", new CopyCodeClickListener(new OwnerRef(this), position, preferences))
                        .show());
        // Kept in a static field and shown before the tasks start, so the dialog is already
        // visible while they run.
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("불러오는 중...");
        loadingDialog.show();
        // Both tasks get this fragment, so each can reach its fields; they are started one after
        // the other and nothing here orders their completion.
        new LoadDataTask(this, 0).execute();
        new LoadDataTask(this, 1).execute();
        return couponListView;
    }
}
