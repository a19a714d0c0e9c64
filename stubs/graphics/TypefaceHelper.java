// Stand-in for androidx's TypefaceCompat: the loader and the cache of typefaces made from resources.
package graphics;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.wrap.TaggedHolder;

public final class TypefaceHelper {
    public static final TaggedHolder impl = new TaggedHolder(6);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static String createKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
