// Stand-in for the androidx FragmentManagerViewModel.
package androidx.fragment.app;

import androidx.lifecycle.t0_2;

public final class s0_2 extends t0_2 {
    public final boolean stateAutomaticallySaved;

    public s0_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
