// Replacement for the obfuscated androidx holder: a value (y_3) and the next holder (z); as the transport runtime's config-value builder, delay (x_3), maximum delay (y_3) and flags (z).
package androidx.activity.result;

import java.util.Set;

import scheduling.ConfigValue;
import scheduling.Flag;

public final class c_2 {
    public Object z;
    public Object y_3;
    public Long x_3;

    public c_2() {
    }

    public c_2(int kind) {
    }

    public ConfigValue f() {
        return new ConfigValue(x_3, (Long) y_3, (Set<Flag>) z);
    }
}
