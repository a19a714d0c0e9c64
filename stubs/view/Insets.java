// Stand-in for androidx's WindowInsetsCompat: platform window insets, compared by value.
package view;

import android.view.WindowInsets;

public class Insets {
    public final WindowInsets platform;
    public final InsetsImpl impl;

    public Insets(WindowInsets platform) {
        this.platform = platform;
        impl = new InsetsImpl(platform);
    }

    public int getTopInset() {
        return platform.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Insets && platform.equals(((Insets) o).platform);
    }

    @Override
    public int hashCode() {
        return platform.hashCode();
    }
}
