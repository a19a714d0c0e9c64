/*
 * Exercises TaggedHolder and related ad classes under Robolectric: WebView start-up retries in
 * SignalGenerator, URL pings over a local HTTP server, fallback between two AppSetClient
 * instances, and session messages fed to onPostMessage through dynamic-proxy handlers.
 * FlagRegistry.instance is shared by the whole process, so the @After hook clears it and a flag
 * set in one test cannot leak into another. The session tests share one i00 per test instance and
 * read the resulting state through its field x.
 */
package app.wrap;

import static org.junit.Assert.*;

import android.net.Uri;
import android.webkit.WebView;

import api.ApiException;
import appset.AppSetClient;
import client.FlagRegistry;
import com.google.android.gms.internal.ads.i00;
import com.google.android.gms.internal.ads.pu0;
import com.google.android.gms.internal.ads.si;
import com.google.android.gms.internal.ads.tu0;
import com.sun.net.httpserver.HttpServer;
import runtime.AdsRuntime;
import signals.SignalGenerator;

import java.lang.reflect.InvocationHandler;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsRolesTest {
    private final i00 service = new i00();
    /**
     * Cast once so each test can look up entries in c by the adSessionId it posted.
     */
    private final tu0 sessions = (tu0) service.x;

    @After
    public void resetFlags() {
        FlagRegistry.instance.flags.clear();
    }

    @Test
    public void webViewStartUpRetriesUpToTheLimitThenSucceeds() {
        SignalGenerator failing = new SignalGenerator(() -> {
            throw new IllegalStateException("no webview");
        });
        failing.initializeWebView();
        // With a supplier that always throws, the test expects four attempts, each leaving one
        // event context, and the last one carrying the exception message under sgf_reason.
        assertEquals(4, failing.initAttempts.get());
        assertEquals(4, failing.eventContext.size());
        assertEquals("no webview", failing.eventContext.get(3).get("sgf_reason"));
        assertTrue(AdsRuntime.instance.errors.containsKey("SignalGeneratorImpl.initializeWebViewForSignalCollection"));
        SignalGenerator ok = new SignalGenerator(() -> new WebView(RuntimeEnvironment.getApplication()));
        ok.initializeWebView();
        assertTrue(ok.webViewReady.get());
        assertEquals("sgs", ok.eventContext.get(0).get("action"));
    }

    @Test
    public void retryFlagOffNeitherRetriesNorMarksReady() {
        // Only this test turns the flag off, and resetFlags removes it again afterwards.
        FlagRegistry.instance.flags.put(si.O8, false);
        SignalGenerator failing = new SignalGenerator(() -> {
            throw new IllegalStateException();
        });
        failing.initializeWebView();
        assertEquals(0, failing.initAttempts.get());
        // With the flag off, even a supplier that returns without throwing must leave webViewReady
        // false.
        SignalGenerator ok = new SignalGenerator(Object::new);
        ok.initializeWebView();
        assertFalse(ok.webViewReady.get());
    }

    @Test
    public void launchPingsTheUrlOnAThread() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress. The
        // queue holds one hit, and the handler answers 204 with length -1, meaning no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        BlockingQueue<String> hits = new ArrayBlockingQueue<>(1);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            assertTrue(new TaggedHolder(0).launch("http://127.0.0.1:" + server.getAddress().getPort() + "/ping?id=1"));
            // launch makes the request on another thread, so the test waits up to five seconds for
            // the hit instead of reading the queue at once. poll returns null on timeout.
            assertEquals("/ping?id=1", hits.poll(5, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Builds a client whose own call always throws ApiException with the given code and whose
     * fallback returns local-id and has no fallback of its own.
     */
    private static AppSetClient failingWith(int code) {
        return new AppSetClient(() -> {
            throw new ApiException(code);
        }, new AppSetClient(() -> "local-id", null));
    }

    @Test
    public void appSetErrorsRetryOnTheFallbackOrExplain() {
        // These four codes are expected to be retried on the fallback. The other codes below
        // surface as the exception message; for example, 8 becomes just "8".
        for (int code : new int[] {43001, 43002, 43003, 17}) {
            assertEquals("local-id", failingWith(code).getAppSetIdInfo().getResult());
        }
        assertTrue(failingWith(43000).getAppSetIdInfo().getException().getMessage().contains("internal error"));
        assertTrue(failingWith(15).getAppSetIdInfo().getException().getMessage().contains("timed out"));
        assertEquals("8", failingWith(8).getAppSetIdInfo().getException().getMessage());
        // A primary that succeeds answers directly, so the failing fallback is never consulted.
        assertEquals("id", new AppSetClient(() -> "id", failingWith(17)).getAppSetIdInfo().getResult());
    }

    /**
     * Each proxied call returns the map entry for the method's name, or null for any name not in
     * the map.
     */
    private static InvocationHandler answers(Map<String, Object> answers) {
        return (proxy, method, args) -> answers.get(method.getName());
    }

    private void post(int type, Object data) {
        // Type 1 answers getAsArrayBuffer and other types answer getAsString, so the data lands on
        // the accessor for that payload type.
        InvocationHandler payload = answers(Map.of("getType", type, type == 1 ? "getAsArrayBuffer" : "getAsString", data));
        InvocationHandler message = answers(Map.of("getPorts", new InvocationHandler[0], "getMessagePayload", payload));
        // The reply handler calls its first argument as a Callable right away, so any work passed
        // through it runs synchronously before post returns.
        InvocationHandler reply = (proxy, method, args) -> ((Callable<?>) args[0]).call();
        new TaggedHolder(16, service).onPostMessage(null, message, Uri.EMPTY, true, reply);
    }

    private void post(String method, String id) {
        post(0, "{\"method\":\"" + method + "\",\"data\":{\"adSessionId\":\"" + id + "\"}}");
    }

    @Test
    public void sessionMessagesStartAndFinishSessions() {
        post("startSession", "s1");
        // Kept before finishing, because a finished session is expected to leave the map and could
        // no longer be reached through it.
        pu0 session = sessions.c.get("s1");
        post("finishSession", "s1");
        assertTrue(session.finished);
        assertTrue(sessions.c.isEmpty());
    }

    @Test
    public void unknownAndMalformedSessionMessagesAreDropped() {
        post("startSession", "s1");
        post("finishSession", "other");
        post("pauseSession", "s1");
        // Covers a wrong id, an unknown method, missing data, text that is not JSON and a type-2
        // payload; none of these may touch s1.
        post(0, "{\"method\":\"finishSession\"}");
        post(0, "not json");
        post(2, "{\"method\":\"finishSession\",\"data\":{\"adSessionId\":\"s1\"}}");
        assertEquals(1, sessions.c.size());
        assertFalse(sessions.c.get("s1").finished);
    }

    @Test
    public void arrayBufferPayloadIsRejected() {
        assertThrows(IllegalStateException.class, () -> post(1, new byte[] {1}));
    }
}
