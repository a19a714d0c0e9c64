// Stand-in for the ads SDK's search query info: query, publisher id, extra parameters and app version.
package androidx.appcompat.widget;

import java.util.Map;

public class x_2 {
    public String b;
    public Map<String, String> c;
    public String d;
    public String f;
}
