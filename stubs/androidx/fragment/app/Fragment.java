// Stand-in for the androidx Fragment: the framework's Fragment under the accessor names the app calls.
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {
    public final b0_2 j() {
        return (b0_2) getActivity();
    }

    public final Context I() {
        return getContext();
    }

    public final Context l() {
        return getContext();
    }
}
