package app.wrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import callbacks.ConnectionCallbacks;
import com.google.android.gms.internal.measurement.q5_2;
import com.google.android.gms.internal.measurement.s5_2;
import provider.ValueProvider;
import scheduling.Flag;
import scheduling.SchedulerConfig;
import time.Clock;
import transport.Priority;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceRolesTest {
    @Test
    public void schedulerConfigCoversEveryPriority() {
        Clock clock = new Clock() {
        };
        SchedulerConfig config = (SchedulerConfig) new TaggedHolder(18, (ValueProvider) () -> clock).get();
        assertSame(clock, config.clock);
        assertEquals(30000L, config.values.get(Priority.DEFAULT).delta);
        assertEquals(1000L, config.values.get(Priority.HIGHEST).delta);
        assertEquals(Set.of(), config.values.get(Priority.HIGHEST).flags);
        assertEquals(86400000L, config.values.get(Priority.VERY_LOW).maxAllowedDelay);
        assertEquals(Set.of(Flag.DEVICE_IDLE), config.values.get(Priority.VERY_LOW).flags);
    }

    @Test
    public void remainingRolesForwardOrderAndCheck() {
        List<Object> seen = new ArrayList<>();
        TaggedHolder link = new TaggedHolder(15, new ConnectionCallbacks() {
            @Override
            public void flushStream() {
                seen.add("flush");
            }

            @Override
            public void onIntEvent(int value) {
                seen.add(value);
            }
        });
        link.flushStream();
        link.onIntEvent(3);
        assertEquals(List.of("flush", 3), seen);
        assertEquals(1, new TaggedHolder(new s5_2()).getOrder());
        assertEquals(2, new TaggedHolder(0, new q5_2(new byte[2])).getOrder());
        assertThrows(NullPointerException.class, () -> new TaggedHolder((TextView) null));
        assertThrows(NullPointerException.class, () -> new TaggedHolder((WorkDatabase) null));
    }
}
