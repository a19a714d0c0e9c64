/*
 * An AsyncTask with three modes over one target. Modes 0 and 1 take a HomeFragment, fetch text
 * over HTTP in the background and pass it to handleResult on the main thread. Mode 2 takes a
 * WebAdLoader, builds a query URL from its query info and signals, and loads that URL into its
 * WebView. Mode 0 requests listUrl and any other fragment mode requests infoUrl with androidId and
 * token appended. handleResult acts only in mode 0, so a mode-1 response is fetched and then not
 * used.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.HttpRequest;
import androidx.appcompat.widget.SearchQueryInfo;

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
  /**
   * The WebAdLoader constructor always sets 2; the fragment constructor takes the caller's mode.
   */
  public final int mode;

  public LoadDataTask(HomeFragment fragment, int mode) {
    this.mode = mode;
    this.target = fragment;
  }

  public LoadDataTask(WebAdLoader ad) {
    this.mode = 2;
    this.target = ad;
  }

  public final String requestJson() {
    // The cast comes before the switch, so this method holds only for fragment targets;
    // doInBackground never calls it in mode 2.
    HomeFragment fragment = (HomeFragment) this.target;
    switch (this.mode) {
      case 0:
        Map<String, String> headers = new HashMap<>();

        String responseJson;
        try {
          HttpRequest request = new HttpRequest(fragment.listUrl);
          request.get();
          request.headers(headers);
          responseJson = request.body();
        } catch (Exception e) {
          // On failure the exception's text is returned in place of JSON, so handleResult must
          // cope with non-JSON text; a message may be null, the text never is.
          responseJson = e.toString();
        }

        return responseJson;
      default:
        Map<String, String> infoHeaders = new HashMap<>();

        String infoJson;
        try {
          // The query is built by plain concatenation with no URL encoding, giving
          // infoUrl?&android_ID=<androidId>&token=<token>.
          HttpRequest request = new HttpRequest(fragment.infoUrl
                      + "?&android_ID=" + fragment.androidId
                      + "&token=" + fragment.token);
          request.get();
          request.headers(infoHeaders);
          infoJson = request.body();
        } catch (Exception e) {
          // Unlike mode 0, the failure text here comes from getMessage(), which can be null.
          infoJson = e.getMessage();
        }
        return infoJson;
    }
  }

  public final void handleResult(String result) {
    switch (this.mode) {
      case 0:
        Log.d("newwwss", result);

        final HomeFragment fragment = (HomeFragment) this.target;

        Log.d("responsejson", result);
        String message;

        boolean status;
        try {
          // status is true only when the top-level status string is exactly "true"; a missing key
          // gives an empty string, and non-JSON text such as an exception string lands in the
          // catch and takes the failure branch.
          JSONObject jsonObject = new JSONObject(result);
          status = jsonObject.optString("status").equals("true");
        } catch (JSONException e) {
          e.printStackTrace();
          status = false;
        }

        if (status) {
          try {
            // The shared static loading dialog is closed and cleared once a good response arrives;
            // any error here is only printed, so the list still fills.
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
            // The body is parsed again for the list; a missing Biglist or a missing field in any
            // entry throws, which ends the loop, keeps the coupons added so far and skips
            // appending the expired ones.
            JSONObject listJson = new JSONObject(result);
            if (listJson.getString("status").equals("true")) {
              JSONArray couponArray = listJson.getJSONArray("Biglist");
              for (int i = 0; i < couponArray.length(); i++) {
                Coupon coupon = new Coupon();
                JSONObject couponJson = couponArray.getJSONObject(i);
                coupon.code = couponJson.getString("code");
                coupon.startDate = couponJson.getString("startdate");
                coupon.endDate = couponJson.getString("enddate");
                coupon.item = couponJson.getString("item");

                String endDateStr = couponJson.getString("enddate");

                // The end date parses to local midnight, so a coupon whose enddate is today is
                // already before now and goes to the expired list; an unparseable date keeps the
                // coupon in the normal list.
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
                  normalCoupons.add(coupon);
                  Log.e("getInfo", "날짜 파싱 실패: " + endDateStr, e);
                }
              }
              // Expired coupons go after the rest, so the list shows current coupons first and
              // then expired ones, each group in server order.
              normalCoupons.addAll(expiredCoupons);
            }
          } catch (JSONException e) {
            Log.e("getInfo", "JSON 파싱 실패", e);
          }

          // The fragment's list is replaced even when empty; CopyCodeClickListener positions index
          // into this ordered list.
          fragment.coupons = normalCoupons;

          // With no coupons a centered toast is shown and the existing adapter is left in place.
          if (normalCoupons.size() == 0) {
            Toast emptyToast = Toast.makeText(fragment.getContext(), "해당 물건이 없습니다.", Toast.LENGTH_SHORT);
            emptyToast.setGravity(Gravity.CENTER, 0, 0);
            emptyToast.show();
            return;
          } else {
            try {
              // If building or setting the adapter throws, the generic message is toasted below
              // instead.
              fragment.couponListView.setAdapter(
                  new CouponAdapter(
                      fragment.getContext(), fragment.coupons));
              return;
            } catch (Exception e2) {
              message = "정보를 못불러 왔습니다.";
            }
          }
        } else {
          // On the failure branch the server's message field is shown, or "No data" when the body
          // is not JSON or has no message.
          Context context = fragment.getContext();
          try {
            message = new JSONObject(result).getString("message");
          } catch (JSONException e3) {
            e3.printStackTrace();
            message = "No data";
          }
          Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
          return;
        }
        Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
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
        WebAdLoader ad = (WebAdLoader) this.target;
        try {
          // This waits at most 1000 ms for signals; on timeout, interruption or failure a warning
          // is logged and ad.signals keeps its earlier value, which may be null.
          ad.signals = ad.signalsFuture.get(1000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
          AdLogger.warn("", e);
        }
        Uri.Builder builder = new Uri.Builder().scheme("https://");
        builder.appendEncodedPath((String) ij.d.k());
        SearchQueryInfo queryInfo = ad.queryInfo;
        builder.appendQueryParameter("query", queryInfo.query);
        builder.appendQueryParameter("pubId", queryInfo.publisherId);
        builder.appendQueryParameter("mappver", queryInfo.appVersion);
        Map<String, String> extras = queryInfo.extras;
        for (String key : extras.keySet()) {
          builder.appendQueryParameter(key, extras.get(key));
        }
        Uri uri = builder.build();
        ec signals = ad.signals;
        // When signals exist the URI is passed through ec.d with data taken from signals for the
        // context; an fc exception is logged and the plain URI is kept.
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
        // The returned string is built by i2_2.j from baseUrl, "#" and the encoded query.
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
        // This runs on the main thread; a null URL or an unset WebView leaves the page unchanged.
        String url = (String) obj;
        WebView webView = ((WebAdLoader) this.target).webView;
        if (webView != null && url != null) {
          webView.loadUrl(url);
        }
    }
  }
}
