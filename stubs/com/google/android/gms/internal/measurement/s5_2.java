// Stand-in for protobuf's CodedOutputStream: tags, varints, fixed widths and bytes into a buffer.
package com.google.android.gms.internal.measurement;

import app.wrap.TaggedHolder;

import java.io.ByteArrayOutputStream;

/**
 * The buffer grows as needed, whereas protobuf's CodedOutputStream over a fixed array throws once
 * it runs out of space.
 */
public class s5_2 extends ByteArrayOutputStream {
    public TaggedHolder n;

    public void u0(int fieldNumber, int wireType) {
        t0((fieldNumber << 3) | wireType);
    }

    public void t0(int value) {
        varint(value & 0xFFFFFFFFL);
    }

    private void varint(long value) {
        while ((value & ~0x7FL) != 0) {
            write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        write((int) value);
    }

    // Negative values are sign-extended to ten bytes.
    public void o0(int fieldNumber, int value) {
        u0(fieldNumber, 0);
        varint(value);
    }

    public void x0(int fieldNumber, int value) {
        u0(fieldNumber, 0);
        t0(value);
    }

    public void p0(int fieldNumber, long value) {
        u0(fieldNumber, 0);
        varint(value);
    }

    public void r(int fieldNumber, int value) {
        u0(fieldNumber, 5);
        for (int i = 0; i < 32; i += 8) {
            write(value >>> i);
        }
    }

    public void f0(int fieldNumber, long value) {
        u0(fieldNumber, 1);
        for (int i = 0; i < 64; i += 8) {
            write((int) (value >>> i));
        }
    }

    public void h0(q5_2 value) {
        t0(value.a.length);
        write(value.a, 0, value.a.length);
    }

    public void d0(byte value) {
        write(value);
    }
}
