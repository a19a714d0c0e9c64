// Replacement for the measurement SDK's holder of a component.
package callbacks;

public final class ComponentHolder {
    public final Object component;

    public ComponentHolder(Object component) {
        this.component = component;
    }
}
