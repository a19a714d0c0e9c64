package app.wrap;

import static org.junit.Assert.assertArrayEquals;

import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.i5_2;
import com.google.android.gms.internal.measurement.q5_2;
import com.google.android.gms.internal.measurement.s5_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtoWriterTest {
    static class Inner extends i5_2 {
    }

    @Test
    public void writesEachFieldInWireFormat() {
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
        byte[] bytes = new byte[expected.length];
        for (int i = 0; i < expected.length; i++) {
            bytes[i] = (byte) expected[i];
        }
        assertArrayEquals(bytes, out.toByteArray());
    }
}
