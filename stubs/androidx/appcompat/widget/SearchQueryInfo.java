// Stand-in for the ads SDK's search query info: query, publisher id, extra parameters and app version.
package androidx.appcompat.widget;

import java.util.Map;

public class SearchQueryInfo {
    public String publisherId;
    public Map<String, String> extras;
    public String query;
    public String appVersion;
}
