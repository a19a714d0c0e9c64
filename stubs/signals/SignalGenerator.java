// Stand-in for the ads SDK's signal generator: starts the SDK core web view and reports to its callback.
package signals;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.wrap.TaggedHolder;

public class SignalGenerator {
    public final List<Map<String, String>> eventContext = new CopyOnWriteArrayList<>();
    public final AtomicInteger initAttempts = new AtomicInteger();
    public final AtomicBoolean webViewReady = new AtomicBoolean();
    private final Callable<Object> webView;

    public SignalGenerator(Callable<Object> webView) {
        this.webView = webView;
    }

    public void initializeWebView() {
        TaggedHolder callback = new TaggedHolder(3, this);
        Object view;
        try {
            view = webView.call();
        } catch (Exception e) {
            callback.C(e);
            return;
        }
        callback.d(view);
    }
}
