/*
 * Holds a component holder and a start and end value, and when run it posts a new task built from
 * itself to the component's scheduler instead of doing the work in place.
 */
package app.analytics;

import callbacks.ComponentHolder;

public final class ServiceCallRunnable implements Runnable {
    public final ComponentHolder owner;
    public final long startMillis;
    public final long endMillis;

    public ServiceCallRunnable(ComponentHolder componentHolder, long startMillis, long endMillis) {
        this.owner = componentHolder;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final void run() {
        ((LifecycleComponent) owner.component).getScheduler().post(new androidx.activity.i_2(19, this));
    }
}
