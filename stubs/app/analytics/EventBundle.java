// Replacement for the measurement SDK's event bundle parcel: a bundle of values.
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.BaseParcelable;

public final class EventBundle extends BaseParcelable {
    public static final Parcelable.Creator<EventBundle> CREATOR = new Parcelable.Creator<EventBundle>() {
        @Override
        public EventBundle createFromParcel(Parcel in) {
            return new EventBundle(in.readBundle(getClass().getClassLoader()));
        }

        @Override
        public EventBundle[] newArray(int size) {
            return new EventBundle[size];
        }
    };
    public final Bundle values;

    public EventBundle(Bundle values) {
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }
}
