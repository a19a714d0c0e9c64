// Replacement for the measurement SDK's deferred call: kind 11 logs a SessionManager's event on its service host.
package work;

import android.os.Bundle;

import app.analytics.ServiceHost;
import app.analytics.SessionManager;

public final class DeferredCall implements Runnable {
    private final SessionManager owner;
    private final String origin;
    private final String name;
    private final Bundle params;

    public DeferredCall(SessionManager owner, String origin, String name, Bundle params, int kind) {
        this.owner = owner;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        ((ServiceHost) owner.target).logEvent(origin, name, params);
    }
}
