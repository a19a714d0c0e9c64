// Stand-in for androidx AbsSavedState: a view's saved state that carries its parent's state first.
package state;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class NestedSavedState implements Parcelable {
    public final Parcelable superState;

    public NestedSavedState(Parcel parcel, ClassLoader classLoader) {
        // A null parent state stays null here; androidx substitutes EMPTY_STATE.
        superState = parcel.readParcelable(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
