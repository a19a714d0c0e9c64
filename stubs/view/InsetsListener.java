// Stand-in for androidx's OnApplyWindowInsetsListener.
package view;

import android.view.View;

public interface InsetsListener {
    Insets onApplyInsets(View view, Insets insets);
}
