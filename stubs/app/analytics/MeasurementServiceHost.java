// Plain stand-in for the measurement service at the far end of the binder: reads each call's arguments and answers from what it holds.
package app.analytics;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.android.gms.internal.measurement.g0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class MeasurementServiceHost extends Binder {
    public final SparseArray<AppInfoParcel> lastCall = new SparseArray<>();
    public final List<EventParcel> events = new ArrayList<>();
    public final List<UserPropertyParcel> properties = new ArrayList<>();
    public final List<ConditionalUserProperty> conditional = new ArrayList<>();
    public final android.os.Bundle defaults = new android.os.Bundle();
    public String screen;
    private final String instanceId = UUID.randomUUID().toString();

    private static <T> T read(Parcel data, Parcelable.Creator<T> creator) {
        return data.readTypedObject(creator);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        AppInfoParcel app = code == 24 ? read(data, AppInfoParcel.CREATOR) : null;
        Object answer = null;
        switch (code) {
            case 1: events.add(read(data, EventParcel.CREATOR)); break;
            case 2: properties.add(read(data, UserPropertyParcel.CREATOR)); break;
            case 6: properties.clear(); conditional.clear();
            case 4: events.clear(); break;
            case 9: {
                Parcel bytes = Parcel.obtain();
                read(data, EventParcel.CREATOR).writeToParcel(bytes, 0);
                data.readString();
                answer = bytes.marshall();
                bytes.recycle();
                break;
            }
            case 10: screen = data.readLong() + " " + data.readString() + " " + data.readString() + " " + data.readString(); break;
            case 11: answer = instanceId; break;
            case 12: conditional.add(read(data, ConditionalUserProperty.CREATOR)); break;
            case 14: case 15: {
                data.readString();
                data.readString();
                if (code == 15) data.readString();
                boolean internal = data.readInt() != 0;
                List<UserPropertyParcel> list = new ArrayList<>();
                for (UserPropertyParcel p : properties) if (internal || !p.name.startsWith("_")) list.add(p);
                answer = list;
                break;
            }
            case 16: case 17:
                data.readString();
                data.readString();
                if (code == 17) data.readString();
                answer = new ArrayList<>(conditional);
                break;
            case 19: defaults.putAll(data.readTypedObject(android.os.Bundle.CREATOR)); break;
            case 21: answer = new ConfigParcel(defaults); break;
            case 24: {
                data.readTypedObject(android.os.Bundle.CREATOR);
                List<EventBundle> list = new ArrayList<>();
                for (EventParcel e : events) list.add(new EventBundle(e.params));
                answer = list;
                break;
            }
        }
        if (code != 9 && code != 10 && code != 15 && code != 17 && code != 24) app = read(data, AppInfoParcel.CREATOR);
        if (app != null) lastCall.put(code, app);
        reply.writeNoException();
        if (answer instanceof byte[]) reply.writeByteArray((byte[]) answer);
        else if (answer instanceof String) reply.writeString((String) answer);
        else if (answer instanceof List) reply.writeTypedList((List) answer);
        else if (answer != null) g0_2.c(reply, (ConfigParcel) answer);
        return true;
    }
}
