// Stand-in for the measurement SDK's service host (no member is called here).
package app.analytics;

public class MeasurementHost {
}
