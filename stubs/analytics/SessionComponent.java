// Replacement for the measurement SDK's session component.
package analytics;

import app.analytics.LifecycleComponent;
import app.analytics.MeasurementContext;

public final class SessionComponent extends LifecycleComponent {
    public SessionComponent(MeasurementContext context) {
        super(context);
    }
}
