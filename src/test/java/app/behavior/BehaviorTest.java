/*
 * Robolectric tests for VerticalDragBehavior on one 50×20 child of a CoordinatorLayout padded 5
 * left and 8 top, laid out at 200×400. They check the layout offset, the field order of the
 * OffsetSavedState parcel, and touch dragging.
 */
package app.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import layout.ChildParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BehaviorTest {
    private CoordinatorLayout parent;
    private View child;
    /**
     * The same instance goes into the child's params, so its fields show that child's layout and
     * touches.
     */
    private final VerticalDragBehavior behavior = new VerticalDragBehavior() {};

    @Before
    public void lay() {
        parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        parent.setPadding(5, 8, 0, 0);
        child = new View(parent.getContext());
        ChildParams params = new ChildParams(50, 20);
        params.behavior = behavior;
        parent.addView(child, params);
        layOut();
    }

    private void layOut() {
        // requestLayout before measure and layout forces a full pass, so the behavior's layout
        // step runs each time.
        parent.requestLayout();
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 200, 400);
    }

    @Test
    public void offsetIsAppliedThroughTheLayoutAndKept() {
        View plain = new View(parent.getContext());
        parent.addView(plain);
        // With pendingOffset 30 the child sits 8 + 30 = 38 from the top at left 5; the child
        // without a behavior stays at 8.
        behavior.pendingOffset = 30;
        layOut();
        assertEquals(5, child.getLeft());
        assertEquals(38, child.getTop());
        assertEquals(50, child.getWidth());
        assertEquals(8, plain.getTop());
        // A second pass keeps 38, so the offset is not added twice.
        layOut();
        assertEquals(38, child.getTop());
        // A target of 10 in the helper wins on the next pass and clears pendingOffset: 8 + 10 =
        // 18.
        behavior.offsetHelper.targetOffset = 10;
        layOut();
        assertEquals(0, behavior.pendingOffset);
        assertEquals(18, child.getTop());
    }

    /**
     * Rewinds to 0 before reading, because writing leaves the position at the end.
     */
    private static OffsetSavedState read(Parcel parcel) {
        parcel.setDataPosition(0);
        return OffsetSavedState.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void savedStateRoundTrip() {
        // Values follow the read order: super state, dismissed, hidden, offset, scale, dragging.
        Parcel in = Parcel.obtain();
        in.writeParcelable(Bundle.EMPTY, 0);
        in.writeByte((byte) 0);
        in.writeByte((byte) 1);
        in.writeInt(0);
        in.writeFloat(0f);
        in.writeByte((byte) 0);
        Parcel out = Parcel.obtain();
        // Read, written to a fresh parcel and read again; the Bundle super state and the hidden
        // flag must survive.
        read(in).writeToParcel(out, 0);
        OffsetSavedState state = read(out);
        assertTrue(state.superState instanceof Bundle);
        assertTrue(state.hidden);
    }

    @Test
    public void savedStateIsReadBackInOrder() {
        Parcel parcel = Parcel.obtain();
        // A null super state is accepted; each following value maps to one field.
        parcel.writeParcelable(null, 0);
        parcel.writeByte((byte) 1);
        parcel.writeByte((byte) 0);
        parcel.writeInt(42);
        parcel.writeFloat(0.5f);
        parcel.writeByte((byte) 1);
        OffsetSavedState state = read(parcel);
        assertTrue(state.dismissed);
        assertFalse(state.hidden);
        assertEquals(42, state.offset);
        assertEquals(0.5f, state.scale, 0f);
        assertTrue(state.dragging);
    }

    private static MotionEvent touch(int action, float y) {
        // A single pointer at x 10 and the given y, with both times 0.
        return MotionEvent.obtain(0, 0, action, 10, y, 0);
    }

    @Test
    public void dragMovesTheViewAndUpEndsIt() {
        // The child spans 8 to 28, so a down at y 100 misses and is not consumed while y 12 hits
        // it.
        assertFalse(parent.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100)));
        assertTrue(parent.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 12)));
        // Moving 20 pixels, from 12 to 32, moves the child's top from 8 to 28.
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 32));
        assertEquals(28, child.getTop());
        // Up releases the velocity tracker and ends the drag, so the later move has no effect.
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 32));
        assertNull(behavior.velocityTracker);
        assertFalse(behavior.dragging);
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60));
        assertEquals(28, child.getTop());
    }

    @Test
    public void moveFromAPointerThatLeftIsIgnored() {
        assertTrue(parent.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 12)));
        MotionEvent.PointerProperties other = new MotionEvent.PointerProperties();
        other.id = 1;
        MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
        at.y = 60;
        // A move from pointer id 1, which never went down, must leave the child at 8.
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, new MotionEvent.PointerProperties[] {other},
                new MotionEvent.PointerCoords[] {at}, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(8, child.getTop());
    }
}
