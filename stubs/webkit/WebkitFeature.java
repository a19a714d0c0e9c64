// Stand-in for androidx.webkit's feature check against the features the installed WebView reports.
package webkit;

import java.util.EnumSet;
import java.util.Set;

public enum WebkitFeature {
    PAYLOAD;

    public static final Set<WebkitFeature> provided = EnumSet.of(PAYLOAD);

    /**
     * This stub uses a fixed set; androidx asks the installed WebView.
     */
    public boolean isSupported() {
        return provided.contains(this);
    }
}
