// Stand-in for appcompat's ActionMenuView: its menu callback and its item-click listener.
package androidx.appcompat.widget;

import menu.MenuCallback;

public class ActionMenuView {
    public MenuCallback mMenuBuilderCallback;
    public OnMenuItemClickListener mOnMenuItemClickListener;

    public interface OnMenuItemClickListener {
    }
}
