// Replacement for the measurement SDK's user property parcel: name, value, origin and time.
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.BaseParcelable;

public final class UserPropertyParcel extends BaseParcelable {
    public static final Parcelable.Creator<UserPropertyParcel> CREATOR = new Parcelable.Creator<UserPropertyParcel>() {
        @Override
        public UserPropertyParcel createFromParcel(Parcel in) {
            return new UserPropertyParcel(in.readString(), in.readValue(getClass().getClassLoader()), in.readString(), in.readLong());
        }

        @Override
        public UserPropertyParcel[] newArray(int size) {
            return new UserPropertyParcel[size];
        }
    };
    public final String name;
    public final Object value;
    public final String origin;
    public final long timestamp;

    public UserPropertyParcel(String name, Object value, String origin, long timestamp) {
        this.name = name;
        this.value = value;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written in fixed order with writeValue, unlike the SDK's parcel, which uses SafeParcel
        // headers and separate long, double and string fields.
        out.writeString(name);
        out.writeValue(value);
        out.writeString(origin);
        out.writeLong(timestamp);
    }
}
