// Stand-in for the ads SDK's search-ad loader: builds the ad URL in a LoadDataTask and loads it into its web view.
package search;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchQueryInfo;

import com.google.android.gms.internal.ads.ec;
import com.google.android.gms.internal.ads.ij;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import app.ads.LoadDataTask;

public final class WebAdLoader {
    public final Context context;
    public final SearchQueryInfo queryInfo;
    public final WebView webView;
    public final Future<ec> signalsFuture = CompletableFuture.supplyAsync(ec::new);
    public ec signals;

    public WebAdLoader(Context context, SearchQueryInfo queryInfo, WebView webView) {
        this.context = context;
        this.queryInfo = queryInfo;
        this.webView = webView;
    }

    public void load() {
        new LoadDataTask(this).execute();
    }

    public String baseUrl() {
        return "https://" + ij.d.k();
    }
}
