// Stand-in for androidx's ViewCompat: its static map of views.
package view;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<Object, Object> cache = new WeakHashMap<>();
}
