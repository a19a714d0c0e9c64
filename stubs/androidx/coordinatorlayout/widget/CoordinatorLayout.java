// Stand-in for androidx CoordinatorLayout: a ViewGroup that keeps its last window insets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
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
    }
}
