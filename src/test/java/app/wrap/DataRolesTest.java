/*
 * Checks TaggedHolder in several roles that carry data: writing typed fields to an s5_2 output,
 * encoding and parsing consent states as short digit strings, building a SchedulerConfig from a
 * clock provider, and forwarding calls or reporting an order. Each test builds its own holders, so
 * no state is shared between tests. The behaviour is picked by the constructor each test calls,
 * either with an int kind and a target or with the target alone.
 */
package app.wrap;

import static org.junit.Assert.*;

import analytics.ConsentSource;
import analytics.ConsentType;
import android.widget.TextView;
import androidx.work.impl.WorkDatabase;
import callbacks.ConnectionCallbacks;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.i5_2;
import com.google.android.gms.internal.measurement.q5_2;
import com.google.android.gms.internal.measurement.s5_2;
import provider.ValueProvider;
import scheduling.Flag;
import scheduling.SchedulerConfig;
import time.Clock;
import transport.Priority;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataRolesTest {
    /**
     * Empty subclass that gives the message and group writes a concrete i5_2 argument.
     */
    static class Inner extends i5_2 {
    }

    @Test
    public void writesEachFieldInWireFormat() {
        // The inner writer emits one field, number 1 with value 150, so the nested message and the
        // group carry the same inner bytes.
        c7_2 inner = (m, w) -> w.writeInt32(1, 150);
        s5_2 out = new s5_2();
        TaggedHolder w = new TaggedHolder(out);
        w.writeInt32(1, -1);
        w.writeUInt32(2, -1);
        w.writeSInt32(3, -2);
        w.writeSInt64(4, -1L);
        w.writeFixed32(5, 1);
        w.writeDouble(6, 1.0);
        w.writeBool(7, true);
        w.writeBytes(8, new q5_2(new byte[] {9}));
        w.writeMessage(9, inner, new Inner());
        w.writeGroup(10, inner, new Inner());
        int[] expected = {0x08, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x01,
                0x10, 0xff, 0xff, 0xff, 0xff, 0x0f, 0x18, 0x03, 0x20, 0x01, 0x2d, 1, 0, 0, 0,
                0x31, 0, 0, 0, 0, 0, 0, 0xf0, 0x3f, 0x38, 0x01, 0x42, 0x01, 0x09,
                0x4a, 0x03, 0x08, 0x96, 0x01, 0x53, 0x08, 0x96, 0x01, 0x54};
        byte[] written = out.toByteArray();
        // Length is checked first, so a missing or extra byte fails on the count before any byte
        // comparison.
        assertEquals(expected.length, written.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals((byte) expected[i], written[i]);
        }
    }

    @Test
    public void serialisesAndParsesConsentStates() {
        TaggedHolder states = new TaggedHolder(27);
        states.putState(ConsentType.AD_STORAGE, ConsentSource.TCF);
        states.setStateFromCode(ConsentType.AD_USER_DATA, 30);
        // The expected string reads as a leading 1 and then one digit per ConsentType in
        // declaration order. AD_STORAGE from TCF gives 2, ANALYTICS_STORAGE unset gives 0,
        // AD_USER_DATA from code 30 (INITIALIZATION) gives 4, and AD_PERSONALIZATION gives 0.
        assertEquals("12040", states.toString());
        assertEquals("12040", TaggedHolder.parseStates("12040").toString());
        // Characters that match no source, here x and ?, are expected to read as unset 0, while
        // the valid 3s are kept.
        assertEquals("10033", TaggedHolder.parseStates("1x?33").toString());
    }

    @Test
    public void mapsEveryConsentCode() {
        // The same type is overwritten on each pass, so every code is checked against a fresh
        // value; both 0 and -20 map to API, and 10 maps to UNSET.
        int[] codes = {-30, -20, -10, 0, 30, 10};
        ConsentSource[] sources = {ConsentSource.TCF, ConsentSource.API, ConsentSource.MANIFEST,
                ConsentSource.API, ConsentSource.INITIALIZATION, ConsentSource.UNSET};
        TaggedHolder states = new TaggedHolder(27);
        for (int i = 0; i < codes.length; i++) {
            states.setStateFromCode(ConsentType.ANALYTICS_STORAGE, codes[i]);
            assertEquals(sources[i], ((Map) states.target).get(ConsentType.ANALYTICS_STORAGE));
        }
    }

    @Test
    public void shortOrUnversionedConsentStringsGiveNoStates() {
        // An empty string, one that is too short and one not starting with 1 all give the default
        // string with every type unset.
        for (String s : new String[] {"", "1222", "22222"}) {
            assertEquals("10000", TaggedHolder.parseStates(s).toString());
        }
    }

    @Test
    public void schedulerConfigCoversEveryPriority() {
        Clock clock = new Clock() {
        };
        SchedulerConfig config = (SchedulerConfig) new TaggedHolder(18, (ValueProvider) () -> clock).get();
        assertSame(clock, config.clock);
        // DEFAULT is expected to use a 30000 ms delta and HIGHEST a 1000 ms delta with no flags.
        assertEquals(30000L, config.values.get(Priority.DEFAULT).delta);
        assertEquals(1000L, config.values.get(Priority.HIGHEST).delta);
        assertEquals(Set.of(), config.values.get(Priority.HIGHEST).flags);
        // 86400000 ms is one day, the maximum delay for VERY_LOW.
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
        // The order of the seen list shows that each call is forwarded once, in call order.
        assertEquals(List.of("flush", 3), seen);
        // Here getOrder follows the argument's type: 1 for an s5_2 and 2 for a q5_2 given with
        // kind 0.
        assertEquals(1, new TaggedHolder(new s5_2()).getOrder());
        assertEquals(2, new TaggedHolder(0, new q5_2(new byte[2])).getOrder());
        // Null view or database arguments must fail at construction rather than later.
        assertThrows(NullPointerException.class, () -> new TaggedHolder((TextView) null));
        assertThrows(NullPointerException.class, () -> new TaggedHolder((WorkDatabase) null));
    }
}
