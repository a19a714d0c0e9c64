// Replacement for the measurement SDK's config source: flag values by name.
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public final class ConfigSource implements StringResolver {
    public final Map<String, String> values = new HashMap<>();

    @Override
    public String resolve(String key, String flag) {
        return values.get(flag);
    }
}
