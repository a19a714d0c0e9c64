// Replacement for the measurement SDK's hub: creates and holds every measurement component.
package app.analytics;

import android.content.Context;

import analytics.SessionComponent;
import clock.DefaultClock;

public final class MeasurementContext extends AppMeasurementImpl {
    public final Context app;
    public final DefaultClock clock = new DefaultClock();
    public final Scheduler scheduler = new Scheduler(this);
    public final PersistedConfig preferences = new PersistedConfig(this);
    public final MeasurementUtils utils = new MeasurementUtils(this);
    public final ServiceClient serviceClient = new ServiceClient(this);
    public final ConfigHolder config = new ConfigHolder();
    public final SessionComponent session = new SessionComponent(this);
    public final EventHandler events = new EventHandler(this);
    public final EngagementTracker tracker = new EngagementTracker();
    public final MeasurementHost host = new MeasurementHost(this);
    public final MeasurementManager manager = new MeasurementManager(this);
    boolean ready;

    public MeasurementContext(Context app) {
        this.app = app;
        ready = true;
    }

    public static void checkLogger(Logger logger) {
        checkComponent(logger);
    }
}
