// Replacement for the measurement SDK's owner type of a DispatchTask.
package app.analytics;

public interface DispatchOwner {
}
