// Stand-in for protobuf's Schema: writes a message's fields to a writer.
package com.google.android.gms.internal.measurement;

import app.wrap.TaggedHolder;

public interface c7_2 {
    void h(Object message, TaggedHolder writer);
}
