// Replacement for the safe-parcel library's creator: kind 28 reads a conditional user property by its field ids.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ConditionalUserProperty;
import app.analytics.EventParcel;
import app.analytics.UserPropertyParcel;

public final class ParcelableCreator implements Parcelable.Creator<ConditionalUserProperty> {
    public ParcelableCreator(int kind) {
    }

    @Override
    public ConditionalUserProperty createFromParcel(Parcel in) {
        // The header is read and dropped unchecked; the safe-parcel reader throws when it is not
        // the object header.
        in.readInt();
        int end = in.readInt() + in.dataPosition();
        String name = null, origin = null, triggerEventName = null;
        UserPropertyParcel value = null;
        long creationTime = 0, triggeredTime = 0, timeToLive = 0;
        boolean active = false;
        EventParcel timeToLiveEvent = null, triggeredEvent = null, expiredEvent = null;
        while (in.dataPosition() < end) {
            switch (in.readInt()) {
                case 2: name = in.readString(); break;
                case 3: origin = in.readString(); break;
                case 4: value = in.readTypedObject(UserPropertyParcel.CREATOR); break;
                case 5: creationTime = in.readLong(); break;
                case 6: active = in.readInt() != 0; break;
                case 7: triggerEventName = in.readString(); break;
                case 8: timeToLiveEvent = in.readTypedObject(EventParcel.CREATOR); break;
                case 9: triggeredTime = in.readLong(); break;
                case 10: triggeredEvent = in.readTypedObject(EventParcel.CREATOR); break;
                case 11: timeToLive = in.readLong(); break;
                // Unknown ids become the expired event here; the safe-parcel reader skips them.
                default: expiredEvent = in.readTypedObject(EventParcel.CREATOR);
            }
        }
        return new ConditionalUserProperty(name, origin, value, creationTime, active, triggerEventName,
                timeToLiveEvent, triggeredTime, triggeredEvent, timeToLive, expiredEvent);
    }

    @Override
    public ConditionalUserProperty[] newArray(int size) {
        return new ConditionalUserProperty[size];
    }
}
