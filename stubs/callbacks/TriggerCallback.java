// Replacement for the measurement SDK's trigger registration callback: its owner and trigger.
package callbacks;

public final class TriggerCallback {
    public final Object owner;
    public final Object trigger;

    public TriggerCallback(Object owner, Object trigger) {
        this.owner = owner;
        this.trigger = trigger;
    }
}
