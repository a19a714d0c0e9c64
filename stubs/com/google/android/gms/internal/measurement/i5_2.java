// Stand-in for protobuf's AbstractMessageLite: its size is the length its schema writes.
package com.google.android.gms.internal.measurement;

import app.wrap.TaggedHolder;

public abstract class i5_2 implements t6_2 {
    public int a(c7_2 schema) {
        s5_2 out = new s5_2();
        schema.h(this, new TaggedHolder(out));
        return out.size();
    }
}
