// Replacement for the measurement SDK's config flag: a name and a default value.
package app.analytics;

public final class ConfigFlag {
    final String name;
    private final Object fallback;

    ConfigFlag(String name, Object fallback) {
        this.name = name;
        this.fallback = fallback;
    }

    public Object get(Object override) {
        return override != null ? override : fallback;
    }
}
