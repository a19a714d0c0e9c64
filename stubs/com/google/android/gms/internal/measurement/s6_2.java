// Stand-in for protobuf-lite's message info (no member is called).
package com.google.android.gms.internal.measurement;

public class s6_2 {
}
