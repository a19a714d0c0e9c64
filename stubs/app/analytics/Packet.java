// Replacement for the measurement SDK's event packet: a name and its parameters.
package app.analytics;

import android.os.Bundle;

public final class Packet {
    public final String name;
    public final Bundle params;

    public Packet(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
