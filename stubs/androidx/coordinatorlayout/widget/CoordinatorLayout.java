// Stand-in for androidx CoordinatorLayout: a ViewGroup whose children carry ChildParams; it measures them, lays each out through its behaviour (else onLayoutChild lays it at the start of its padded area), hands touches to the behaviour that takes the gesture, and keeps its last window insets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.wrap.TaggedHolder;
import layout.ChildParams;
import layout.LayoutBehavior;
import view.Insets;

public class CoordinatorLayout extends ViewGroup {
    public Insets mLastInsets;
    public boolean mDrawStatusBarBackground;
    private View touchChild;

    public CoordinatorLayout(Context context) {
        super(context);
        TaggedHolder listener = new TaggedHolder(7, this);
        setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyInsets(v, new Insets(insets)).platform);
    }

    private static LayoutBehavior behaviorOf(View child) {
        return ((ChildParams) child.getLayoutParams()).behavior;
    }

    @Override
    protected ChildParams generateDefaultLayoutParams() {
        return new ChildParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ChildParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new ChildParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ChildParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get the plain ViewGroup measurement; the behaviours' onMeasureChild hook, which
        // androidx CoordinatorLayout consults first, is never called.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutBehavior behavior = behaviorOf(child);
            if (behavior == null || !behavior.onLayoutChild(this, child, getLayoutDirection())) {
                onLayoutChild(child, getLayoutDirection());
            }
        }
    }

    /**
     * Gravity, anchors, keylines and margins in ChildParams are ignored, and every child goes to
     * the top-start corner of the padded area, unlike androidx, which honours them.
     */
    public void onLayoutChild(View child, int layoutDirection) {
        Rect out = new Rect();
        Rect parent = new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        Gravity.apply(Gravity.TOP | Gravity.START, child.getMeasuredWidth(), child.getMeasuredHeight(), parent, out, layoutDirection);
        child.layout(out.left, out.top, out.right, out.bottom);
    }

    // Asks each child's behaviour, through its intercept or its touch hook, until one takes the gesture.
    private boolean takeGesture(MotionEvent event, boolean intercept) {
        // Behaviours are asked in child index order, whereas androidx asks them from the topmost
        // drawn child down.
        for (int i = 0; i < getChildCount() && touchChild == null; i++) {
            View child = getChildAt(i);
            LayoutBehavior behavior = behaviorOf(child);
            if (behavior != null && (intercept ? behavior.onInterceptTouchEvent(this, child, event) : behavior.onTouchEvent(child, event))) {
                touchChild = child;
            }
        }
        return touchChild != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return takeGesture(event, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean handled = false;
        if (touchChild != null) {
            handled = behaviorOf(touchChild).onTouchEvent(touchChild, event);
        } else if (action == MotionEvent.ACTION_DOWN) {
            handled = takeGesture(event, false);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchChild = null;
        }
        return handled;
    }
}
