// Replacement for the obfuscated parcel helper: writes and reads a nullable parcelable.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class g0_2 {
    public static void c(Parcel parcel, Parcelable value) {
        parcel.writeTypedObject(value, 0);
    }

    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readTypedObject(creator);
    }
}
