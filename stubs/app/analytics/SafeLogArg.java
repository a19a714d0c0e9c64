// Replacement for the measurement SDK's log argument wrapper.
package app.analytics;

public final class SafeLogArg {
    private final String value;

    SafeLogArg(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
