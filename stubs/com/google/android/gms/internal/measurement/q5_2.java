// Stand-in for protobuf's ByteString: an immutable run of bytes.
package com.google.android.gms.internal.measurement;

public class q5_2 {
    final byte[] a;

    public q5_2(byte[] a) {
        this.a = a.clone();
    }

    public int m() {
        return a.length;
    }
}
