// Stand-in for androidx ViewCompat's static registry of views.
package view;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
