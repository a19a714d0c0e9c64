// Stand-in for appcompat's MenuBuilder.Callback: default methods, each implementer overrides its own.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    default void onMenuItemChanged(MenuModel menu) {
    }

    default boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }
}
