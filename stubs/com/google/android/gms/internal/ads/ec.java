// Stand-in for the ads SDK's click signals: a collector of device signals and their URL parameter.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public final class ec {
    public final Collector b = new Collector();

    public static Uri d(Uri uri, String signals) throws fc {
        if (signals.isEmpty()) {
            throw new fc();
        }
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }

    public static final class Collector {
        public String e(Context context) {
            return context.getPackageName();
        }
    }
}
