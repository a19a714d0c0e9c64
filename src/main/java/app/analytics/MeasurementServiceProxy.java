/*
 * Turns each measurement service call into a binder transaction. The arguments are written in a
 * fixed order into the parcel returned by c0, and the parcel goes out with a transaction code.
 * Methods that return nothing pass it to T1. Methods that return data pass it to A1, then read the
 * reply parcel it returns and recycle that parcel. Caller and service must agree on both the
 * argument order and the code for each method, and a RemoteException propagates to the caller.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.xd;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends xd implements MeasurementServiceInterface {

    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor string is fixed, so every instance is built for the same service
        // interface.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
    }

    @Override
    public final void createConditionalUserProperty(ConditionalUserProperty property, AppInfoParcel metadata) throws RemoteException{
        // The property is written before the metadata, and both use the same helper that writes
        // every parcelable argument in this class.
        Parcel x = this.c0();
        com.google.android.gms.internal.measurement.g0_2.c(x, property);
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        // Nothing is read back here; the method returns once the parcel and its code have been
        // handed over.
        this.T1(x, 12);
    }
    @Override
    public final void deleteAllData(AppInfoParcel metadata)throws RemoteException {
        Parcel x = this.c0();
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        this.T1(x, 20);}
    @Override
    public final void sendUploadBatch(AppInfoParcel metadata)throws RemoteException {
        Parcel x = this.c0();
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        this.T1(x, 26);}
    @Override
    public final void startAppSession(AppInfoParcel metadata)throws RemoteException {
        Parcel x = this.c0();
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        this.T1(x, 25);}
    @Override
    public final byte[] getEventBatchBytes(EventParcel event, String string) throws RemoteException{
        Parcel x = this.c0();
        com.google.android.gms.internal.measurement.g0_2.c(x, event);
        // A null string is written as a null marker, and the receiver reads it back as null.
        x.writeString(string);
        Parcel reply = A1(x, 9);
        // The bytes are copied out of the reply before recycle, because a recycled parcel must not
        // be read again.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }
    @Override
    public final String getAppInstanceId(AppInfoParcel metadata) throws RemoteException{
        Parcel x = this.c0();
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        Parcel reply = A1(x, 11);
        // readString gives null when the service wrote a null string.
        String result = reply.readString();
        reply.recycle();
        return result;
    }
    @Override
    public final ConfigParcel getDynamicConfig(AppInfoParcel metadata) throws RemoteException{
        Parcel x = this.c0();
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        Parcel reply = A1(x, 21);
        // A null entry in the reply gives a null result rather than a ConfigParcel.
        ConfigParcel info = (ConfigParcel)com.google.android.gms.internal.measurement.g0_2.a(reply, ConfigParcel.CREATOR);
        reply.recycle();
        return info;
    }
    @Override
    public final void setDefaultEventParameters(Bundle bundle, AppInfoParcel metadata) throws RemoteException{
        Parcel x = this.c0();
        com.google.android.gms.internal.measurement.g0_2.c(x, bundle);
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        this.T1(x, 19);}
    @Override
    public final void resetAnalyticsData(AppInfoParcel metadata) throws RemoteException{
        Parcel x = this.c0();
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        this.T1(x, 4);}
    @Override
    public final void performUploadNow(AppInfoParcel metadata) throws RemoteException{
        Parcel x = this.c0();
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        this.T1(x, 18);}
    @Override
    public final void logEvent(EventParcel event, AppInfoParcel metadata) throws RemoteException{
        Parcel x = this.c0();
        com.google.android.gms.internal.measurement.g0_2.c(x, event);
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        // The event comes before the metadata, as in the other calls that pair a specific item
        // with metadata.
        this.T1(x, 1);}
    @Override
    public final void resetData(AppInfoParcel metadata) throws RemoteException{
        Parcel x = this.c0();
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        this.T1(x, 6);}
    @Override
    public final void setUserProperty(UserPropertyParcel property, AppInfoParcel metadata) throws RemoteException{
        Parcel x = this.c0();
        com.google.android.gms.internal.measurement.g0_2.c(x, property);
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        this.T1(x, 2);}
    @Override
    public final List getUserPropertiesFiltered(String string, String second, boolean bl, AppInfoParcel metadata) throws RemoteException{
        Parcel x = this.c0();
        x.writeString(string);
        x.writeString(second);
        // The boolean travels as an int, 1 for true and 0 for false, placed after both strings and
        // before the metadata.
        x.writeInt(bl ? 1 : 0);
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        Parcel reply = A1(x, 14);
        // Entries are rebuilt with the UserPropertyParcel creator, so the service must write that same
        // type.
        ArrayList list = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        // createTypedArrayList returns null only if the service wrote a null list; an empty list
        // arrives as an empty ArrayList.
        reply.recycle();
        return list;
    }
    @Override
    public final void setCurrentScreen(long timestamp, String string, String second, String third) throws RemoteException{
        // Unlike most calls here, this one sends no metadata: only the timestamp, then three
        // strings.
        Parcel x = this.c0();
        x.writeLong(timestamp);
        x.writeString(string);
        x.writeString(second);
        x.writeString(third);
        this.T1(x, 10);}
    @Override
    public final List getConditionalUserPropertiesFiltered(String string, String second, String third)throws RemoteException {
        // The three strings make up the whole request; entries in the reply are rebuilt with the
        // ConditionalUserProperty creator.
        Parcel x = this.c0();
        x.writeString(string);
        x.writeString(second);
        x.writeString(third);
        Parcel reply = A1(x, 17);
        ArrayList list = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return list;
    }
    @Override
    public final List getConditionalUserPropertiesForApp(String string, String second, AppInfoParcel metadata)throws RemoteException {
        Parcel x = this.c0();
        x.writeString(string);
        x.writeString(second);
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        Parcel reply = A1(x, 16);
        ArrayList list = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return list;
    }
    @Override
    public final List getUserProperties(String string, String second, String third, boolean bl)throws RemoteException {
        Parcel x = this.c0();
        x.writeString(string);
        x.writeString(second);
        x.writeString(third);
        // The 1/0 flag encoding is the same as above, but here the flag comes last with nothing
        // after it.
        x.writeInt(bl ? 1 : 0);
        Parcel reply = A1(x, 15);
        ArrayList list = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return list;
    }
    @Override
    public final List getEventsFromBundle(Bundle bundle, AppInfoParcel metadata)throws RemoteException {
        Parcel x = this.c0();
        // Here metadata is written before the bundle, unlike setDefaultEventParameters; the service must read
        // in this order.
        com.google.android.gms.internal.measurement.g0_2.c(x, metadata);
        com.google.android.gms.internal.measurement.g0_2.c(x, bundle);
        Parcel reply = A1(x, 24);
        // Reply entries are rebuilt as EventBundle objects.
        ArrayList list = reply.createTypedArrayList(EventBundle.CREATOR);
        reply.recycle();
        return list;
    }

}
