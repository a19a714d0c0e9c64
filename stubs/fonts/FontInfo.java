// Stand-in for androidx's FontsContractCompat.FontInfo: a font's URI, weight and italic flag.
package fonts;

import android.net.Uri;

public class FontInfo {
    public final Uri uri;
    public final int weight;
    public final boolean italic;

    public FontInfo(Uri uri, int weight, boolean italic) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
    }
}
