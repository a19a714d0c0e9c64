// Stand-in for CoordinatorLayout's LayoutParams: the child's behavior.
package layout;

import android.view.ViewGroup;

public class ChildParams extends ViewGroup.LayoutParams {
    public LayoutBehavior behavior;

    public ChildParams(int width, int height) {
        super(width, height);
    }

    public ChildParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
