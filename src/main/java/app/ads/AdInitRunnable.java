/*
 * Runs one of two steps of a coupon-copy ad flow on a HomeFragment, chosen by mode. Mode 0 joins
 * the shared AdsInitializer, and only the caller that finds it neither initializing nor
 * initialized starts the setup. It then starts loading a full-screen ad through an AdLoadHandler
 * that stores the result on the fragment, and shows a progress dialog that cannot be cancelled.
 * Any other mode dismisses that dialog and shows the stored ad if one arrived, so it relies on a
 * mode-0 run having set progressDialog first.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ep;
import com.google.android.gms.internal.ads.si;
import com.google.android.gms.internal.ads.tj;
import com.honeybee.kumotop.ui.home.HomeFragment;
import com.jaegal.jaegal.R;

import client.AdsInitializer;
import client.ConfigParcel;
import client.FlagRegistry;
import client.InitStatusListener;
import client.InitTask;

import executor.AdExecutors;

import fullscreen.FullScreenAd;

import logging.AdLogger;

import request.LoadRequest;
import request.RequestBuilder;
import request.RequestConfig;

public final class AdInitRunnable implements Runnable {
  public final int mode;
  public final HomeFragment fragment;

  public AdInitRunnable(HomeFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        Activity activity = this.fragment.getActivity();
        InitCompleteListener listener = new InitCompleteListener();
        AdsInitializer initializer = AdsInitializer.getInstance();
        boolean startInit = false;
        // The check and update happen under initializer.lock, so here only one caller moves
        // initializing to true; later callers queue their listener while setup runs, or get
        // reportInitialized once it is done.
        synchronized (initializer.lock) {
          if (initializer.initializing) {
            initializer.listeners.add(listener);
          } else if (initializer.initialized) {
            initializer.reportInitialized();
          } else {
            initializer.initializing = true;
            initializer.listeners.add(listener);
            startInit = true;
          }
        }
        // only the first caller sets up the SDK, outside the listener lock
        if (startInit) {
          // Only the caller that starts setup reaches this check; callers that queued or found the
          // initializer done never test the activity.
          if (activity == null) {
            throw new IllegalArgumentException("Context cannot be null.");
          }
          synchronized (initializer.settingsLock) {
            // A RemoteException from manager setup is logged and setup goes on, so the flag checks
            // and the initialization below still run.
            try {
              initializer.prepareManager(activity);
              initializer.manager.setInitListener(new InitStatusListener(initializer));
              initializer.manager.setAdapterCreator(new ep());
              RequestConfig requestConfig = initializer.requestConfig;
              // The configuration parcel is sent only when primaryValue or secondaryValue is not
              // -1; with both at -1 nothing is sent, and a failure to send is logged without
              // stopping setup.
              if (requestConfig.primaryValue != -1 || requestConfig.secondaryValue != -1) {
                try {
                  initializer.manager.setRequestConfiguration(new ConfigParcel(requestConfig));
                } catch (RemoteException e) {
                  AdLogger.error("Unable to set request configuration parcel.", e);
                }
              }
            } catch (RemoteException e2) {
              AdLogger.warn("MobileAdsSettingManager initialization failed", e2);
            }
            si.a(activity);
            // There are three paths: the background executor with InitTask mode 0, the alternate
            // executor with mode 1, or initializeNow on the calling thread; both executor paths
            // also need the FlagRegistry read of si.ja to be true.
            if (((Boolean) tj.a.k()).booleanValue()
                && ((Boolean) FlagRegistry.instance.flags.read(si.ja)).booleanValue()) {
              AdLogger.info("Initializing on bg thread");
              AdExecutors.backgroundExecutor.execute(new InitTask(initializer, activity, 0));
            } else if (((Boolean) tj.b.k()).booleanValue()
                && ((Boolean) FlagRegistry.instance.flags.read(si.ja)).booleanValue()) {
              AdExecutors.alternateExecutor.execute(new InitTask(initializer, activity, 1));
            } else {
              AdLogger.info("Initializing on calling thread");
              initializer.initializeNow(activity);
            }
          }
        }
        // The ad load starts whether or not this caller began initialization; its outcome reaches
        // the fragment only through AdLoadHandler.
        FullScreenAd.load(
            this.fragment.getActivity(),
            this.fragment.requireContext().getResources().getString(R.string.front_real1),
            new LoadRequest(new RequestBuilder()),
            new AdLoadHandler(this));
        // The dialog is kept on the fragment so the later non-zero run can dismiss it;
        // setCancelable(false) keeps it up until then.
        this.fragment.progressDialog = new ProgressDialog(this.fragment.getActivity());
        this.fragment.progressDialog.setIndeterminate(true);
        this.fragment.progressDialog.setMessage("쿠폰 복사 중...잠시만 기다려 주세요");
        this.fragment.progressDialog.setCancelable(false);
        this.fragment.progressDialog.show();
        return;
      default:
        // If the ad has not arrived or failed to load, the field is null and the dialog is
        // dismissed with nothing shown.
        this.fragment.progressDialog.dismiss();
        FullScreenAd loadedAd = this.fragment.fullScreenAd;
        if (loadedAd != null) {
          loadedAd.show(this.fragment.getActivity());
          System.out.print("광고 출력");
        }
    }
  }
}
