// Stand-in for the transport runtime's config-value builder: delay, maximum delay and flags.
package androidx.activity.result;

import java.util.Set;

import scheduling.ConfigValue;
import scheduling.Flag;

public class c_2 {
    public final int kind;
    public Long x_3;
    public Long y_3;
    public Set z;

    public c_2(int kind) {
        this.kind = kind;
    }

    public ConfigValue f() {
        return new ConfigValue(x_3, y_3, (Set<Flag>) z);
    }
}
