// Stand-in for protobuf-lite's message-info factory.
package com.google.android.gms.internal.measurement;

public interface r6_2 {
    boolean c(Class<?> type);

    s6_2 g(Class<?> type);
}
