// Replacement for the measurement SDK's flag list.
package app.analytics;

public final class ConfigFlags {
    public static final ConfigFlag staleTriggerUriAge = new ConfigFlag("stale_trigger_uri_age", 86400000L);
    public static final ConfigFlag triggerRetry = new ConfigFlag("trigger_retry", true);
}
