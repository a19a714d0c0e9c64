/*
 * A CoordinatorLayout behavior that lets the parent lay out the child and then moves it by an
 * offset kept in an OffsetHelper. A nonzero pendingOffset is applied on the next layout and then
 * reset to zero.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import layout.LayoutBehavior;

public abstract class OffsetBehavior extends LayoutBehavior {
  public OffsetHelper offsetHelper;
  public int pendingOffset = 0;

  public OffsetBehavior() {}

  public OffsetBehavior(int i) {
    super(0);
  }

  @Override // LayoutBehavior
  public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
    layoutView(coordinatorLayout, view, layoutDirection);
    // The helper is made on the first layout; every layout records the new top and left as the
    // base and then reapplies the stored offset, so the offset survives relayout.
    if (this.offsetHelper == null) {
      this.offsetHelper = new OffsetHelper(view);
    }
    this.offsetHelper.layoutTop = this.offsetHelper.view.getTop();
    this.offsetHelper.layoutLeft = this.offsetHelper.view.getLeft();
    this.offsetHelper.applyOffsets();
    if (this.pendingOffset == 0) {
      return true;
    }
    if (this.offsetHelper.targetOffset != this.pendingOffset) {
      this.offsetHelper.targetOffset = this.pendingOffset;
      this.offsetHelper.applyOffsets();
    }
    this.pendingOffset = 0;
    return true;
  }

  public void layoutView(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
    coordinatorLayout.onLayoutChild(view, layoutDirection);
  }
}
