// Replacement for the measurement SDK's session config parcel: a bundle of values.
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.BaseParcelable;

public final class ConfigParcel extends BaseParcelable {
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new Parcelable.Creator<ConfigParcel>() {
        @Override
        public ConfigParcel createFromParcel(Parcel in) {
            return new ConfigParcel(in.readBundle(getClass().getClassLoader()));
        }

        @Override
        public ConfigParcel[] newArray(int size) {
            return new ConfigParcel[size];
        }
    };
    public final Bundle values;

    public ConfigParcel(Bundle values) {
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }
}
