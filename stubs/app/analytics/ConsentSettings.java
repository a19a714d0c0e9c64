// Replacement for the measurement SDK's consent settings: "source:type=value,..." with the source first.
package app.analytics;

public final class ConsentSettings {
    public final Integer source;
    public final String serialized;

    public ConsentSettings(String serialized) {
        this.serialized = serialized;
        int colon = serialized.indexOf(':');
        source = colon < 0 ? 100 : Integer.valueOf(serialized.substring(0, colon));
    }

    public boolean isAnalyticsStorageAllowed() {
        return !serialized.contains("analytics_storage=denied");
    }

    @Override
    public String toString() {
        return serialized;
    }
}
