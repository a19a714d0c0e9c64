/*
 * Checks view-related wrappers and CoordinatorLayout inset handling under Robolectric:
 * TaggedHolder around ContentInfo and InputContentInfo, and TaggedHolder as a menu callback
 * forwarder between ActionMenuView and Toolbar. The coordinator test applies insets in sequence to
 * one layout, so each assertion depends on the state left by the step before it.
 */
package app.wrap;

import static org.junit.Assert.*;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import menu.MenuCallback;
import menu.MenuModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewRolesTest {
    @Test
    public void wrapsContentAndInputContent() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).build();
        TaggedHolder content = new TaggedHolder(info);
        // The wrapper reports the source of the wrapped ContentInfo and prints it inside
        // ContentInfoCompat{...}.
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, content.getSource());
        assertEquals("ContentInfoCompat{" + info + "}", content.toString());
        Uri uri = Uri.parse("content://images/1");
        TaggedHolder input = new TaggedHolder((Object) new InputContentInfo(uri, new ClipDescription("image", new String[] {"image/png"})));
        assertEquals(uri, input.getContentUri());
        // The Object constructor casts its argument, so anything other than an InputContentInfo
        // fails immediately.
        assertThrows(ClassCastException.class, () -> new TaggedHolder((Object) "not input content"));
    }

    @Test
    public void coordinatorActsOnChangedInsetsOnly() {
        CoordinatorLayout layout = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        View fitting = new View(layout.getContext());
        fitting.setFitsSystemWindows(true);
        layout.addView(fitting);
        WindowInsets top = new WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(0, 24, 0, 0)).build();
        // A 24-pixel top inset turns on the status-bar background and means the layout must draw,
        // so willNotDraw becomes false.
        layout.dispatchApplyWindowInsets(top);
        assertTrue(layout.mDrawStatusBarBackground);
        assertEquals(24, layout.mLastInsets.getTopInset());
        assertFalse(layout.willNotDraw());
        layout.layout(0, 0, 10, 10);
        // After a layout pass, an equal copy of the same insets must not request another layout.
        layout.dispatchApplyWindowInsets(new WindowInsets(top));
        assertFalse(layout.isLayoutRequested());
        // Empty insets turn the background off and let the layout skip drawing again.
        layout.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertFalse(layout.mDrawStatusBarBackground);
        assertTrue(layout.willNotDraw());
    }

    @Test
    public void menuCallbacksReachTheirTargets() {
        ActionMenuView menuView = new ActionMenuView();
        TaggedHolder holder = new TaggedHolder(11, menuView);
        MenuModel menu = new MenuModel();
        // With no callback set yet, the change is dropped and selection reports false instead of
        // failing.
        holder.onMenuItemChanged(menu);
        assertFalse(holder.onMenuItemSelected(menu, null));
        List<MenuModel> changed = new ArrayList<>();
        menuView.mMenuBuilderCallback = new MenuCallback() {
            @Override
            public void onMenuItemChanged(MenuModel m) {
                changed.add(m);
            }
        };
        holder.onMenuItemChanged(menu);
        assertSame(menu, changed.get(0));
        Toolbar toolbar = new Toolbar();
        toolbar.f0 = () -> true;
        // Selection is forwarded through a second holder to the toolbar, whose f0 answers true
        // here.
        menuView.mOnMenuItemClickListener = new TaggedHolder(12, toolbar);
        assertTrue(holder.onMenuItemSelected(menu, null));
    }
}
