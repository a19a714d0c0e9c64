// Replacement for the obfuscated activity monitor: logs an engagement event with the time since the last one.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import app.analytics.MeasurementHost;

public final class p4_2 {
    public final Object z;
    private long lastMillis;

    public p4_2(MeasurementHost host) {
        z = host;
    }

    public void a(long elapsedRealtime, boolean force, boolean background) {
        long engaged = elapsedRealtime - lastMillis;
        lastMillis = elapsedRealtime;
        Bundle params = new Bundle();
        params.putLong("_et", engaged);
        ((MeasurementHost) z).eventSender().logEvent(System.currentTimeMillis(), params, "auto", "_e");
    }
}
