/*
 * Adds vertical dragging to OffsetBehavior: a down inside the child arms a drag for that pointer,
 * each move shifts the helper's targetOffset by the pointer's Y change, and up or cancel ends the
 * drag. Interception and touch handling share activePointerId, lastTouchY, dragging and a
 * VelocityTracker, so onInterceptTouchEvent must see the down before onTouchEvent can move the
 * view.
 */
package app.behavior;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import util.ViewChecks;

public abstract class VerticalDragBehavior extends OffsetBehavior {
  /**
   * -1 means no pointer is tracked; each path that ends a drag resets it to -1.
   */
  public int activePointerId = -1;
  public boolean dragging;
  public int lastTouchY;
  /**
   * It is read from ViewConfiguration on the first intercept; -1 means it has not been read yet.
   */
  public int touchSlop = -1;
  public VelocityTracker velocityTracker;

  public VerticalDragBehavior() {}

  public VerticalDragBehavior(int i) {
    super(0);
  }

  @Override // LayoutBehavior
  public final boolean onInterceptTouchEvent(
      CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
    if (this.touchSlop < 0) {
      this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
    }
    // While already dragging, a move is intercepted only once the active pointer has moved past
    // the slop since lastTouchY.
    if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE && this.dragging) {
      if (this.activePointerId == -1) {
        return false;
      }
      int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
      if (pointerIndex == -1) {
        return false;
      }
      int y = (int) motionEvent.getY(pointerIndex);
      if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
        this.lastTouchY = y;
        return true;
      }
    }
    // Any other event that is not intercepted only feeds the tracker, when one exists.
    if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) {
      if (this.velocityTracker != null) {
        this.velocityTracker.addMovement(motionEvent);
      }
      return false;
    }
    // Each down clears the pointer before the hit test, so a down outside the view leaves no
    // active pointer and dragging false.
    this.activePointerId = -1;
    ViewChecks.inspect(view);
    // A down inside the view starts the drag from this pointer and Y, with a velocity tracker.
    this.dragging = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom())
        .contains((int) motionEvent.getX(), (int) motionEvent.getY());
    if (this.dragging) {
      this.lastTouchY = (int) motionEvent.getY();
      this.activePointerId = motionEvent.getPointerId(0);
      if (this.velocityTracker == null) {
        this.velocityTracker = VelocityTracker.obtain();
      }
      this.velocityTracker.addMovement(motionEvent);
    }
    // The down itself is never intercepted; interception happens only on a later move past the
    // slop.
    return false;
  }

  @Override // LayoutBehavior
  public final boolean onTouchEvent(View view, MotionEvent motionEvent) {
    int actionMasked = motionEvent.getActionMasked();
    if (actionMasked != MotionEvent.ACTION_UP) {
      if (actionMasked != MotionEvent.ACTION_MOVE) {
        if (actionMasked == MotionEvent.ACTION_CANCEL) {
          if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
          }
          this.dragging = false;
          this.activePointerId = -1;
        } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
          // the remaining pointer takes over: index 1 when the first one went up, else index 0
          int newPointerIndex = motionEvent.getActionIndex() == 0 ? 1 : 0;
          this.activePointerId = motionEvent.getPointerId(newPointerIndex);
          // Adding 0.5 rounds the new pointer's Y, so the next move is measured from that pointer
          // and not from the one that lifted.
          this.lastTouchY = (int) (motionEvent.getY(newPointerIndex) + 0.5f);
        }
      } else {
        // A move whose active pointer is not in the event is ignored and returns false.
        int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
        if (pointerIndex == -1) {
          return false;
        }
        // dy is the whole-pixel change since the last event; for example, lastTouchY 300 and Y
        // 312.7 give dy 12 and a new lastTouchY of 312. The move uses the offsetHelper made on the
        // first layout.
        int dy = (int) motionEvent.getY(pointerIndex) - this.lastTouchY;
        this.lastTouchY = (int) motionEvent.getY(pointerIndex);
        ViewChecks.verify(view);
        // The view follows the pointer through the behaviour's offset.
        this.offsetHelper.targetOffset += dy;
        this.offsetHelper.applyOffsets();
      }
    } else {
      // On up the velocity of the active pointer is computed in pixels per second, then the
      // tracker is recycled and the drag state cleared.
      if (this.velocityTracker != null) {
        this.velocityTracker.addMovement(motionEvent);
        this.velocityTracker.computeCurrentVelocity(1000);
        this.velocityTracker.getYVelocity(this.activePointerId);
        ViewChecks.verify(view);
        this.velocityTracker.recycle();
        this.velocityTracker = null;
      }
      this.dragging = false;
      this.activePointerId = -1;
    }
    if (this.velocityTracker != null) {
      this.velocityTracker.addMovement(motionEvent);
    }
    // The return value is whether a drag is still in progress, so up and cancel return false while
    // a pointer-up keeps the earlier value.
    return this.dragging;
  }
}
