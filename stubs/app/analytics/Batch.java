// Replacement for the measurement SDK's event batch: when it opened and closed.
package app.analytics;

public final class Batch {
    public long startMillis;
    public long endMillis;
}
