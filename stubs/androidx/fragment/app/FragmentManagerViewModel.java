// Stand-in for the androidx FragmentManagerViewModel.
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

public final class FragmentManagerViewModel extends ViewModel {
    /**
     * Only the saved-state flag is kept here; androidx's FragmentManagerViewModel also holds the
     * retained fragments and the child managers' view model stores.
     */
    public final boolean stateAutomaticallySaved;

    public FragmentManagerViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
