// Stand-in for the library's argument checks: a behaviour's view must be present.
package util;

import android.view.View;

import java.util.Objects;

public final class ViewChecks {
    public static void inspect(View view) {
        Objects.requireNonNull(view);
    }

    public static void verify(View view) {
        Objects.requireNonNull(view);
    }
}
