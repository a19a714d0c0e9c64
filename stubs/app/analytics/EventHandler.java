// Replacement for the measurement SDK's client-side event handler: records events, user properties and packets.
package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventHandler extends LifecycleComponent implements DispatchOwner {
    public final List<EventParcel> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();
    public Packet current;
    public Packet previous;

    EventHandler(MeasurementContext context) {
        super(context);
    }

    public void recordEvent(String origin, String name, Bundle params, boolean custom, boolean checkConsent, long timestamp) {
        events.add(new EventParcel(name, params, origin, timestamp));
    }

    public void logEvent(long timestamp, Bundle params, String origin, String name) {
        recordEvent(origin, name, params, true, true, timestamp);
    }

    public void setUserProperty(String origin, String name, Object value, long timestamp) {
        userProperties.put(name, value);
    }

    public void process(Packet packet) {
        current = packet;
    }

    public static void dispatch(EventHandler handler, Packet packet, long timestamp, boolean custom, boolean checkConsent) {
        handler.recordEvent("auto", packet.name, packet.params, custom, checkConsent, timestamp);
    }

    public static void finish(EventHandler handler, Packet packet, Packet replaced) {
        handler.previous = replaced;
    }
}
