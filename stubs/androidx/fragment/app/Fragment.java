// Stand-in for the androidx Fragment: the framework's Fragment with the one accessor it lacks.
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {
    public final Context requireContext() {
        // Gives null when detached, unlike androidx, which throws IllegalStateException.
        return getContext();
    }
}
