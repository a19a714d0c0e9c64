// Replacement for the measurement SDK's config: flag values from the config source, else their defaults.
package app.analytics;

public final class ConfigHolder {
    public ConfigSource configSource;

    public boolean isEnabled(String appId, ConfigFlag flag) {
        String value = configSource == null ? null : configSource.resolve(appId, flag.name);
        return Boolean.parseBoolean(String.valueOf(flag.get(value)));
    }
}
