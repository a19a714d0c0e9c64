// Stand-in for a library's value-change listener.
package events;

public interface EventListener {
    void r(int oldValue, Object newValue);
}
