// Stand-in for appcompat's menu callbacks: default methods, each implementer overrides its own.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    default void onDefaultEvent(MenuModel menu, boolean isEnabled) {
    }

    default boolean handleDefaultResult(MenuModel menu) {
        return false;
    }

    default void onMenuItemChanged(MenuModel menu) {
    }

    default boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }
}
