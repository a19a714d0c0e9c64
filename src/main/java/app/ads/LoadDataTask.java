package app.ads;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.t2_2;
import androidx.appcompat.widget.x_2;

import search.WebAdLoader;

import com.google.android.gms.internal.ads.ec;
import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.measurement.i2_2;
import com.honeybee.kumotop.ui.home.HomeFragment;

import logging.AdLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import coupon.Coupon;
import coupon.CouponAdapter;

public final class LoadDataTask extends AsyncTask {
  public final Object target;
  public final int mode;

  public LoadDataTask(HomeFragment fragment, int mode) {
    this.mode = mode;
    this.target = fragment;
  }

  public LoadDataTask(WebAdLoader ad) {
    this.mode = 2;
    this.target = ad;
  }

  /**
   * Mode 0 fetches the list URL; every other mode fetches the info URL with androidId and token
   * added as query parameters.
   */
  public final String requestJson() {
    final int currentMode = this.mode;
    final Object owner = this.target;
    switch (currentMode) {
      case 0:
        HashMap hashMap = new HashMap();

        String responseJson;
        try {
          t2_2 request = new t2_2(((HomeFragment) owner).listUrl);
          request.n();
          request.q(hashMap);
          responseJson = request.p();
        } catch (Exception e) {
          // On failure the exception's text is returned in place of JSON, so handleResult must
          // cope with non-JSON text; a message may be null, the text never is.
          responseJson = e.toString();
        }

        return responseJson;
      default:
        HashMap hashMap2 = new HashMap();

        String responseJson2;
        try {
          t2_2 request = new t2_2(((HomeFragment) owner).infoUrl
                      + "?&android_ID=" + ((HomeFragment) owner).androidId
                      + "&token=" + ((HomeFragment) owner).token);
          request.n();
          request.q(hashMap2);
          responseJson2 = request.p();
        } catch (Exception e) {
          responseJson2 = e.getMessage();
        }
        return responseJson2;
    }
  }

  /**
   * Only mode 0 is handled here; mode 1 results reach this method but are ignored.
   */
  public final void handleResult(String result) {
    switch (this.mode) {
      case 0:
        Log.d("newwwss", result);

        final HomeFragment fragment = (HomeFragment) this.target;

        Log.d("responsejson", result.toString());
        String flaq;

        boolean status;
        try {
          JSONObject jsonObject = new JSONObject(result);
          // Status counts as true only when the field is the string "true"; unparseable input is
          // treated as false.
          status = jsonObject.optString("status").equals("true");
        } catch (JSONException e) {
          e.printStackTrace();
          status = false;
        }

        if (status) {
          try {
            // The shared loading dialog is dismissed once and cleared, so a later result skips it.
            if (HomeFragment.loadingDialog != null && HomeFragment.loadingDialog.isShowing()) {
              HomeFragment.loadingDialog.dismiss();
              HomeFragment.loadingDialog = null;
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          ArrayList normalCoupons = new ArrayList();
          ArrayList expiredCoupons = new ArrayList();

          try {
            JSONObject jsonObject2 = new JSONObject(result);
            if (jsonObject2.getString("status").equals("true")) {
              JSONArray jSONArray = jsonObject2.getJSONArray("Biglist");
              for (int i = 0; i < jSONArray.length(); i++) {
                Coupon coupon = new Coupon();
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                coupon.code = jSONObject.getString("code");
                coupon.startDate = jSONObject.getString("startdate");
                coupon.endDate = jSONObject.getString("enddate");
                coupon.item = jSONObject.getString("item");

                // Coupons ending before now go after all others, keeping server order inside each
                // group.
                String endDateStr = jSONObject.getString("enddate");

                // Only the date part is parsed, so a coupon ending today is counted as expired
                // once midnight of that day has passed.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                  Date endDate = sdf.parse(endDateStr);
                  Date currentDate = new Date();

                  if (endDate != null && endDate.before(currentDate)) {
                    expiredCoupons.add(coupon);
                  } else {
                    normalCoupons.add(coupon);
                  }
                } catch (ParseException e) {
                  // A coupon whose end date cannot be parsed is kept among the current coupons.
                  normalCoupons.add(coupon);
                  Log.e("getInfo", "날짜 파싱 실패: " + endDateStr, e);
                }
              }
              normalCoupons.addAll(expiredCoupons);
            }
          } catch (JSONException e) {
            Log.e("getInfo", "JSON 파싱 실패", e);
          }

          // The list is stored even when empty, so coupon positions stay in step with what the
          // copy listener reads.
          fragment.coupons = normalCoupons;

          if (normalCoupons.size() == 0) {
            Toast emptyToast = Toast.makeText(fragment.getContext(), "해당 물건이 없습니다.", Toast.LENGTH_SHORT);
            // Gravity 17 is CENTER.
            emptyToast.setGravity(17, 0, 0);
            emptyToast.show();
            return;
          } else {
            try {
              fragment.couponListView.setAdapter(
                  new CouponAdapter(
                      fragment.getContext(), fragment.coupons));
              return;
            } catch (Exception e2) {
              flaq = "정보를 못불러 왔습니다.";
            }
          }
        } else {
          // On a false status the server's message is shown, or "No data" when it has none.
          Context context = fragment.getContext();
          try {
            JSONObject jsonObject3 = new JSONObject(result);
            flaq = jsonObject3.getString("message");
          } catch (JSONException e3) {
            e3.printStackTrace();
            flaq = "No data";
          }
          Toast.makeText(context, flaq, Toast.LENGTH_SHORT).show();
          return;
        }
        // Reached only when building the adapter failed.
        Toast makeText = Toast.makeText(fragment.getContext(), flaq, Toast.LENGTH_SHORT);
        makeText.show();
    }
  }

  @Override
  public Object doInBackground(Object[] objArr) {
    switch (this.mode) {
      case 0:
        return requestJson();
      case 1:
        return requestJson();
      default:
        final Object target = this.target;
        try {
          WebAdLoader ad = (WebAdLoader) target;
          // Waits at most one second for signals; on timeout the URL is built without them.
          ad.signals = (ec) ad.signalsFuture.get(1000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
          AdLogger.warn("", e);
        }
        WebAdLoader ad = (WebAdLoader) target;
        // Builds the query string; only its encoded query is used in the returned string, after a
        // "#".
        Uri.Builder scheme = new Uri.Builder().scheme("https://");
        scheme.appendEncodedPath((String) ij.d.k());
        x_2 queryInfo = ad.queryInfo;
        scheme.appendQueryParameter("query", (String) queryInfo.d);
        scheme.appendQueryParameter("pubId", (String) queryInfo.b);
        scheme.appendQueryParameter("mappver", (String) queryInfo.f);
        Map map = (Map) queryInfo.c;
        for (String str: (Set<String>) map.keySet()) {
          scheme.appendQueryParameter(str, (String) map.get(str));
        }
        Uri uri = scheme.build();
        ec signals = ad.signals;
        // Signals are attached only when they arrived; failure keeps the plain URI.
        if (signals != null) {
          try {
            uri =
                ec.d(
                    uri,
                    signals.b.e(ad.context));
          } catch (fc e2) {
            AdLogger.warn("Unable to process ad data", e2);
          }
        }
        return i2_2.j(ad.baseUrl(), "#", uri.getEncodedQuery());
    }
  }

  @Override
  public void onPostExecute(Object obj) {
    switch (this.mode) {
      case 0:
        handleResult((String) obj);
        return;
      case 1:
        handleResult((String) obj);
        return;
      default:
        String str = (String) obj;
        WebAdLoader ad = (WebAdLoader) this.target;
        WebView webView = ad.webView;
        // Nothing is loaded if the web view is gone or no URL was built.
        if (webView != null && str != null) {
          webView.loadUrl(str);
        }
    }
  }
}
