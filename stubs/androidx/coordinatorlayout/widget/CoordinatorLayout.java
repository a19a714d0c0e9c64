// Stand-in for androidx CoordinatorLayout: a ViewGroup that keeps its last window insets and whose q lays a child out at the start of its padded area.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.wrap.TaggedHolder;
import view.Insets;

public class CoordinatorLayout extends ViewGroup {
    public Insets J;
    public boolean K;

    public CoordinatorLayout(Context context) {
        super(context);
        TaggedHolder listener = new TaggedHolder(7, this);
        setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyInsets(v, new Insets(insets)).platform);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            q(getChildAt(i), getLayoutDirection());
        }
    }

    public void q(View child, int layoutDirection) {
        Rect out = new Rect();
        Rect parent = new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        Gravity.apply(Gravity.TOP | Gravity.START, child.getMeasuredWidth(), child.getMeasuredHeight(), parent, out, layoutDirection);
        child.layout(out.left, out.top, out.right, out.bottom);
    }
}
