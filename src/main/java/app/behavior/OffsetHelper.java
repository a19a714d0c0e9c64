/*
 * Keeps a view targetOffset pixels below its recorded layoutTop and at its layoutLeft; for
 * example, with top 110, layoutTop 100 and target 20, the view moves down 10.
 */
package app.behavior;

import android.view.View;

public final class OffsetHelper {
  public int layoutLeft;
  public int layoutTop;
  public int targetOffset;
  public final View view;

  public OffsetHelper(View view) {
    this.view = view;
  }

  public final void applyOffsets() {
    View view = this.view;
    int top = this.targetOffset - (view.getTop() - this.layoutTop);
    view.offsetTopAndBottom(top);
    view.offsetLeftAndRight(0 - (view.getLeft() - this.layoutLeft));
  }
}
