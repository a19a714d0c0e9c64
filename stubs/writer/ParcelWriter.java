// Replacement for the safe-parcel library's writer: an object header with its size, then each field as its id and value.
package writer;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    public static int beginObject(Parcel parcel, int header) {
        parcel.writeInt(header);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Each field here carries only its id before the value, while the safe-parcel writer also
     * packs the field's byte size into that header.
     */
    public static void writeString(Parcel parcel, int id, String value) {
        parcel.writeInt(id);
        parcel.writeString(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        parcel.writeInt(id);
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(id);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        parcel.writeInt(id);
        parcel.writeTypedObject(value, flags);
    }
}
