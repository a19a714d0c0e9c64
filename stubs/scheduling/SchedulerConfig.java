// Stand-in for the transport scheduler's configuration: a clock and the values by priority.
package scheduling;

import java.util.Map;

import time.Clock;
import transport.Priority;

public class SchedulerConfig {
    public final Clock clock;
    public final Map<Priority, ConfigValue> values;

    public SchedulerConfig(Clock clock, Map<Priority, ConfigValue> values) {
        this.clock = clock;
        this.values = values;
    }
}
