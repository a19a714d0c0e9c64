// Stand-in for androidx's WindowInsetsCompat.Impl: whether the insets were consumed.
package view;

import android.view.WindowInsets;

public class InsetsImpl {
    private final WindowInsets platform;

    InsetsImpl(WindowInsets platform) {
        this.platform = platform;
    }

    public boolean isConsumed() {
        return platform.isConsumed();
    }
}
