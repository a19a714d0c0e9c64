// Replacement for the measurement service's host side: receives events on its network queue.
package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ServiceHost {
    public final AppMeasurementImpl measurementImpl;
    public final List<EventParcel> events = new ArrayList<>();

    public ServiceHost(AppMeasurementImpl measurementImpl) {
        this.measurementImpl = measurementImpl;
    }

    public Scheduler taskQueue() {
        return measurementImpl.getScheduler();
    }

    public void logEvent(String origin, String name, Bundle params) {
        events.add(new EventParcel(name, params, origin, System.currentTimeMillis()));
    }
}
