// Stand-in for CoordinatorLayout.Behavior: a child's layout and touch hooks, which do nothing until a subclass takes them.
package layout;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutBehavior {
    public LayoutBehavior() {}

    public LayoutBehavior(int flags) {}

    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return false;
    }

    public boolean onTouchEvent(View child, MotionEvent event) {
        return false;
    }
}
