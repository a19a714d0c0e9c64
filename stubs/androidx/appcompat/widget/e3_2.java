// Stand-in for appcompat's shared saved-state creator: kind 4 makes the behaviours' OffsetSavedState.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.behavior.OffsetSavedState;

public final class e3_2 implements Parcelable.ClassLoaderCreator<OffsetSavedState> {
    public e3_2(int kind) {}

    @Override
    public OffsetSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new OffsetSavedState(parcel, classLoader);
    }

    @Override
    public OffsetSavedState createFromParcel(Parcel parcel) {
        return new OffsetSavedState(parcel, null);
    }

    @Override
    public OffsetSavedState[] newArray(int size) {
        return new OffsetSavedState[size];
    }
}
