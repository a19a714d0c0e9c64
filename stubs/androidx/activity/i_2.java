// Replacement for the obfuscated androidx runnable: kind 19 is a ServiceCallRunnable's follow-up on the worker thread.
package androidx.activity;

import app.analytics.LifecycleComponent;
import app.analytics.ServiceCallRunnable;

public final class i_2 implements Runnable {
    private final Object target;

    public i_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ServiceCallRunnable call = (ServiceCallRunnable) target;
        LifecycleComponent component = (LifecycleComponent) call.owner.component;
        component.checkOnWorkerThread();
        component.getLogger().verbose.log(call.endMillis - call.startMillis, "Service call finished, ms");
    }
}
