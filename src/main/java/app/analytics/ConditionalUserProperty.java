/*
 * Holds one conditional user property, meaning a user property value plus its origin, timing,
 * trigger event name and the events tied to time-to-live, triggering and expiry, and writes it
 * into an Android Parcel. Instances come from the field-by-field constructor or from the copy
 * constructor. writeToParcel emits every field under a fixed numeric id inside a single object
 * block.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Checks;
import creators.ParcelableCreator;
import safeparcel.BaseParcelable;
import writer.ParcelWriter;

public final class ConditionalUserProperty extends BaseParcelable {

    /**
     * Parcels are read back through this shared creator, so the ids written in writeToParcel must
     * stay in step with what it reads.
     */
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new ParcelableCreator(28);
    public String name;
    public String origin;
    public UserPropertyParcel value;
    public long creationTime;
    public boolean active;
    public String triggerEventName;
    /**
     * timeToLiveEvent, timeToLive and expiredEvent are final and fixed at construction, while the
     * other fields can be reassigned after the object is built.
     */
    public final EventParcel timeToLiveEvent;
    public long triggeredTime;
    public EventParcel triggeredEvent;
    public final long timeToLive;
    public final EventParcel expiredEvent;

    /**
     * This is a shallow copy: the String, UserPropertyParcel and EventParcel references are shared
     * with the source, not duplicated, so changing a nested parcel object affects both instances.
     */
    public ConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {
        Checks.checkNotNull(conditionalUserProperty);
        this.name = conditionalUserProperty.name;
        this.origin = conditionalUserProperty.origin;
        this.value = conditionalUserProperty.value;
        this.creationTime = conditionalUserProperty.creationTime;
        this.active = conditionalUserProperty.active;
        this.triggerEventName = conditionalUserProperty.triggerEventName;
        this.timeToLiveEvent = conditionalUserProperty.timeToLiveEvent;
        this.triggeredTime = conditionalUserProperty.triggeredTime;
        this.triggeredEvent = conditionalUserProperty.triggeredEvent;
        this.timeToLive = conditionalUserProperty.timeToLive;
        this.expiredEvent = conditionalUserProperty.expiredEvent;
    }

    /**
     * Every field is stored as given with no validation, so null strings or events pass straight
     * through to writeToParcel.
     */
    public ConditionalUserProperty(String name
            , String origin
            , UserPropertyParcel value
            , long creationTime
            , boolean active
            , String triggerEventName
            , EventParcel timeToLiveEvent
            , long triggeredTime
            , EventParcel triggeredEvent
            , long timeToLive,
                                   EventParcel expiredEvent) {
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timeToLiveEvent = timeToLiveEvent;
        this.triggeredTime = triggeredTime;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed to finishObject at the end, so every field write
        // must happen between those two calls for the object block to be closed correctly.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Field ids run from 2 to 12 in field declaration order, and id 1 is not written by this
        // class.
        ParcelWriter.writeString(parcel, 2, name);
        ParcelWriter.writeString(parcel, 3, origin);
        // The caller's flags are passed unchanged to each nested parcelable write (ids 4, 8, 10
        // and 12).
        ParcelWriter.writeParcelable(parcel, 4, value, flags);
        ParcelWriter.writeLong(parcel, 5, creationTime);
        ParcelWriter.writeBoolean(parcel, 6, active);
        ParcelWriter.writeString(parcel, 7, triggerEventName);
        ParcelWriter.writeParcelable(parcel, 8, timeToLiveEvent, flags);
        ParcelWriter.writeLong(parcel, 9, triggeredTime);
        ParcelWriter.writeParcelable(parcel, 10, triggeredEvent, flags);
        ParcelWriter.writeLong(parcel
                , 11
                , timeToLive);
        ParcelWriter.writeParcelable(parcel
                , 12
                , expiredEvent, flags);
        ParcelWriter.finishObject(parcel, start);
    }
}
