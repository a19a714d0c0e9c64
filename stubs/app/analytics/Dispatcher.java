// Replacement for the measurement SDK's batch dispatcher: switching closes the old batch and opens the new one.
package app.analytics;

public final class Dispatcher implements DispatchOwner {
    public Batch current;

    public void switchBatch(Batch from, Batch to, long timestamp, boolean handled, Object extras) {
        if (from != null) from.endMillis = timestamp;
        to.startMillis = timestamp;
        current = to;
    }
}
