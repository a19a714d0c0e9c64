/*
 * Drives the app end to end under Robolectric against a local CouponServer fed from a temporary
 * JSON file. setUp copies the coupon file into that temporary file and starts the server, and
 * tearDown stops the server and deletes the file, so each test can overwrite the data through
 * startWith without changing the shared file. startApp launches StartActivity and pumps the main
 * looper until the home list has an adapter or a toast appears. The tests then assert on ordering,
 * clipboard, preferences, dialogs, logs and the web ad URL. serve, idleUntil and startApp are
 * package-visible and are reused by AppLauncher.
 */
package com.honeybee.kumotop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchQueryInfo;

import com.honeybee.kumotop.ui.home.HomeFragment;
import com.jaegal.jaegal.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import client.AdsInitializer;
import search.WebAdLoader;
import server.CouponServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Path data;
    private CouponServer server;

    static CouponServer serve(Path data) throws Exception {
        // The server's port is read from the list_url string resource, and the data file is handed
        // to the server.
        String listUrl = RuntimeEnvironment.getApplication().getString(R.string.list_url);
        return new CouponServer(Uri.parse(listUrl).getPort(), data);
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1000 rounds of a 10 ms sleep plus a main-looper idle, about ten seconds in
        // all. On timeout it returns quietly, and the caller's assertions then report the failure.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Starts the app and idles until the home screen has the server's answer. */
    static HomeFragment startApp() throws InterruptedException {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        // The home screen is expected as the fragment placed in android.R.id.content.
        HomeFragment home = (HomeFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        // An adapter means data arrived, while a toast covers the error and empty paths, so either
        // one ends the wait.
        idleUntil(() -> home.couponListView.getAdapter() != null || ShadowToast.getLatestToast() != null);
        return home;
    }

    @Before
    public void setUp() throws Exception {
        // A temporary copy keeps the shared coupons.json unchanged when a test rewrites the data.
        data = Files.createTempFile("coupons", ".json");
        Files.writeString(data, Files.readString(Paths.get("stubs/server/coupons.json")));
        server = serve(data);
    }

    @After
    public void tearDown() throws Exception {
        server.http.stop(0);
        Files.delete(data);
    }

    private HomeFragment startWith(String json) throws Exception {
        Files.writeString(data, json);
        return startApp();
    }

    private String codeAt(HomeFragment home, int position) {
        return home.coupons.get(position).code;
    }

    private void copy(HomeFragment home, int position) {
        home.couponListView.performItemClick(null, position, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private long logged(String tag, String message) {
        // Counts exact-match messages, so repeated logging shows up as a count above one.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> message.equals(log.msg)).count();
    }

    @Test
    public void startShowsHomeWithList() throws Exception {
        HomeFragment home = startApp();
        assertTrue(home.isVisible());
        assertEquals(3, home.couponListView.getAdapter().getCount());
        // The loading dialog is static and must be cleared once the list is shown.
        assertNull(HomeFragment.loadingDialog);
    }

    @Test
    public void listPutsExpiredCouponsLast() throws Exception {
        HomeFragment home = startApp();
        // With the default data, the expired SPRING-2020 comes after the two current coupons.
        assertEquals("WELCOME-99", codeAt(home, 0));
        assertEquals("FREESHIP-77", codeAt(home, 1));
        assertEquals("SPRING-2020", codeAt(home, 2));
    }

    @Test
    public void deviceReportReachesServer() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        HomeFragment home = startApp();
        // The report reaches the server asynchronously, so the test waits until the server has
        // recorded a device.
        idleUntil(() -> !server.devices.isEmpty());
        // The server is expected to hold exactly one entry: the ANDROID_ID mapped to the
        // activity's token.
        assertEquals(Map.of("a1b2c3", ((StartActivity) home.getActivity()).token), server.devices);
    }

    @Test
    public void copyCodeCopiesSetsUpAdsOnceAndShowsAd() throws Exception {
        // Resets the shared initializer so that this test sees the first initialization.
        AdsInitializer.getInstance().initialized = false;
        HomeFragment home = startApp();
        copy(home, 0);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WELCOME-99", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(context.getSharedPreferences("sFile1", 0).getLong("lastAdTime", 0) > 0);
        assertTrue(home.progressDialog.isShowing());
        assertNotNull(home.fullScreenAd);
        // Once four seconds of main-looper time pass, the progress dialog is expected to close and
        // the ad dialog to open.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(home.progressDialog.isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        TextView creative = (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Ad", creative.getText().toString());
        // The creative must be laid out with a height and a non-white background, not just
        // created.
        assertTrue(creative.getHeight() > 0 && ((ColorDrawable) creative.getBackground()).getColor() != Color.WHITE);
        ad.dismiss();
        shadowOf(getMainLooper()).idle();
        assertNull(home.fullScreenAd);
        copy(home, 1);
        // The second copy must not initialize ads again, so the completion message is logged only
        // once in total.
        assertEquals(1, logged("ControlsProviderService", "onInitializationComplete"));
    }

    @Test
    public void homeCreatesItsViewModel() throws Exception {
        assertNotNull(startApp().homeViewModel);
    }

    @Test
    public void webAdUrlCarriesQueryAndSignals() throws Exception {
        SearchQueryInfo queryInfo = new SearchQueryInfo();
        queryInfo.query = "shoes";
        queryInfo.publisherId = "pub-1";
        queryInfo.appVersion = "3";
        queryInfo.extras = Map.of("hl", "ko");
        WebView webView = new WebView(context);
        new WebAdLoader(context, queryInfo, webView).load();
        // Loading finishes after main-looper work, so the test waits until the WebView has
        // recorded a URL.
        idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        // The query fields become fragment parameters in order: query, pubId and mappver, then the
        // extras such as hl, then ms carrying com.jaegal.jaegal.
        assertEquals("https://127.0.0.1/search#query=shoes&pubId=pub-1&mappver=3&hl=ko&ms=com.jaegal.jaegal",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void statusFalseShowsServerMessageOrNoData() throws Exception {
        startWith("{\"status\":\"false\",\"message\":\"closed\"}");
        assertEquals("closed", ShadowToast.getTextOfLatestToast());
        // Without the reset, the earlier toast would satisfy startApp's wait before the second
        // response arrived.
        ShadowToast.reset();
        startWith("{\"status\":\"false\"}");
        assertEquals("No data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyListShowsEmptyToast() throws Exception {
        HomeFragment home = startWith("{\"status\":\"true\",\"Biglist\":[]}");
        // An empty Biglist shows the fixed empty-list toast and leaves coupons empty.
        assertEquals("해당 물건이 없습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(home.coupons.isEmpty());
    }

    @Test
    public void unparsableEndDateStaysAmongCurrent() throws Exception {
        HomeFragment home = startWith("{\"status\":\"true\",\"Biglist\":["
                + "{\"code\":\"OLD\",\"startdate\":\"2020-01-01\",\"enddate\":\"2020-02-01\",\"item\":\"a\"},"
                + "{\"code\":\"SOON\",\"startdate\":\"2020-01-01\",\"enddate\":\"soon\",\"item\":\"b\"}]}");
        // SOON's end date cannot be parsed, so it stays among the current coupons, ahead of the
        // expired OLD.
        assertEquals("SOON", codeAt(home, 0));
        assertEquals("OLD", codeAt(home, 1));
    }

    @Test
    public void adThatFailsToLoadIsNotShown() throws Exception {
        HomeFragment home = startApp();
        // With no active network, the ad request is expected to fail with exactly one Network
        // error log.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        copy(home, 0);
        assertEquals(1, logged("ControlsProviderService", "Network error"));
        assertNull(home.fullScreenAd);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(home.progressDialog.isShowing());
        // The latest dialog is still the progress dialog, so no ad dialog was opened.
        assertEquals(home.progressDialog, ShadowDialog.getLatestDialog());
    }
}
