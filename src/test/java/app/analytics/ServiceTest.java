/*
 * Robolectric tests for the client side of the bound measurement service. Each test starts from
 * Hub.bind, so a fake MeasurementServiceHost is connected. Tests either call the proxy directly or
 * run DispatchRunnable jobs on the worker through work, then read what the fake recorded
 * (lastCall, screen, events) or what was logged.
 */
package app.analytics;

import static app.analytics.Hub.work;
import static org.junit.Assert.*;

import android.content.ComponentName;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import callbacks.ComponentHolder;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    private final MeasurementContext hub = Hub.create();
    private MeasurementServiceHost service;

    @Before
    public void bind() throws Exception {
        service = Hub.bind(hub);
    }

    @Test
    public void proxyCallsReachTheServiceAndReadItsAnswers() throws Exception {
        // The proxy the client holds after binding; calls through it run on the test thread, not
        // on the worker.
        MeasurementServiceInterface proxy = hub.serviceClient.service;
        AppInfoParcel app = hub.getAppInfo();
        EventParcel event = new EventParcel("buy", new Bundle(), "app", 7L);
        proxy.logEvent(event, app);
        proxy.setUserProperty(new UserPropertyParcel("_sid", 9L, "auto", 7L), app);
        proxy.createConditionalUserProperty(new ConditionalUserProperty("plan", "app", null, 1L, true, "buy", null, 0L, null, 60L, null), app);
        Bundle defaults = new Bundle();
        defaults.putString("currency", "KRW");
        proxy.setDefaultEventParameters(defaults, app);
        // Each getter returns the fake's answer: one user property, none when filtered, the plan
        // condition, one conditional property when filtered, and the currency default set just
        // above.
        assertEquals(1, proxy.getUserProperties("app", "", "", true).size());
        assertEquals(0, proxy.getUserPropertiesFiltered("app", "", false, app).size());
        assertEquals("plan", ((ConditionalUserProperty) proxy.getConditionalUserPropertiesForApp("app", "", app).get(0)).name);
        assertEquals(1, proxy.getConditionalUserPropertiesFiltered("app", "", "").size());
        assertEquals("KRW", proxy.getDynamicConfig(app).values.getString("currency"));
        assertEquals(1, proxy.getEventsFromBundle(new Bundle(), app).size());
        assertTrue(proxy.getEventBatchBytes(event, "app").length > 0);
        assertNotNull(proxy.getAppInstanceId(app));
        proxy.resetAnalyticsData(app);
        proxy.deleteAllData(app);
        proxy.startAppSession(app);
        proxy.performUploadNow(app);
        proxy.sendUploadBatch(app);
        proxy.resetData(app);
        // After the reset and delete calls the fake's events list is expected to be empty.
        assertTrue(service.events.isEmpty());
        // The fake keeps the last call per code; each listed code received this AppInfoParcel, so
        // each must report this app's id.
        for (int code : new int[]{1, 2, 4, 6, 11, 12, 14, 16, 18, 19, 20, 21, 24, 25, 26}) {
            assertEquals(app.getAppId(), service.lastCall.get(code).getAppId());
        }
    }

    @Test
    public void currentScreenGoesToTheService() throws Exception {
        // Kind 3 with a ScreenInfo sends the current screen; the fake joins id, name, class and
        // package, so 7, Home, HomeFragment and the package name.
        work(hub, new DispatchRunnable(hub.serviceClient, 3, new ScreenInfo(7L, "Home", "HomeFragment")));
        assertEquals("7 Home HomeFragment " + hub.getContext().getPackageName(), service.screen);
        // A null screen is still sent, with 0 and null in its fields.
        work(hub, new DispatchRunnable(hub.serviceClient, 3, null));
        assertTrue(service.screen.startsWith("0 null null "));
    }

    @Test
    public void withoutBoundServiceTheScreenIsDropped() throws Exception {
        // With no service reference the screen must be dropped and the failure logged, not thrown.
        hub.serviceClient.service = null;
        work(hub, new DispatchRunnable(hub.serviceClient, 3, new ScreenInfo(7L, "Home", "HomeFragment")));
        assertNull(service.screen);
        assertTrue(Hub.logged("Failed to send current screen to service"));
    }

    @Test
    public void disconnectClearsAndReconnectsOnce() throws Exception {
        ComponentName name = new ComponentName("com.google.android.gms", "MeasurementService");
        // The disconnect reaches the connection twice, directly and as a kind-4 job, yet the
        // service must be cleared and the message logged only once.
        hub.serviceClient.connection.onServiceDisconnected(name);
        work(hub, new DispatchRunnable(hub.serviceClient.connection, 4, name));
        assertNull(hub.serviceClient.service);
        assertEquals(1, ShadowLog.getLogs().stream().filter(item -> item.msg.contains("Disconnected from device")).count());
        // A fresh bind afterwards must restore the service, so a disconnect does not block
        // reconnecting.
        service = Hub.bind(hub);
        assertNotNull(hub.serviceClient.service);
    }

    @Test
    public void dmaConsentIsStoredAndSentUnlessLowerPrecedence() throws Exception {
        // Kind 1 applies consent settings. The 20 setting is stored and sent with call 18; the
        // later 40 setting loses to the stored 20 and is only logged, so a larger leading number
        // ranks lower.
        work(hub, new DispatchRunnable(hub, 1, new ConsentSettings("20:ad_user_data=granted")));
        assertEquals("20:ad_user_data=granted", service.lastCall.get(18).dmaConsent);
        work(hub, new DispatchRunnable(hub, 1, new ConsentSettings("40:ad_user_data=denied")));
        assertEquals("20:ad_user_data=granted", hub.preferences.getDmaConsentSettings().serialized);
        assertTrue(Hub.logged("Lower precedence consent source ignored"));
    }

    @Test
    public void serviceCallFollowUpRunsOnTheWorker() throws Exception {
        // run executes on the test thread and posts its follow-up to the worker, so an empty job
        // is awaited before checking the log; 350 minus 100 gives the 250.
        new ServiceCallRunnable(new ComponentHolder(hub.host), 100L, 350L).run();
        work(hub, () -> { });
        assertTrue(Hub.logged("250, Service call finished"));
    }
}
