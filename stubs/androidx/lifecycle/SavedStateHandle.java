// Stand-in for the androidx SavedStateHandle: the restored values by key.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public final class SavedStateHandle {
    public final Map<String, Object> regular;

    public SavedStateHandle() {
        this(new HashMap<>());
    }

    public SavedStateHandle(Map<String, Object> regular) {
        this.regular = regular;
    }
}
