// Replacement for the measurement SDK's service client: binds the measurement service and runs calls through its proxy.
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class ServiceClient extends LifecycleComponent {
    public MeasurementServiceInterface service;
    public long lastCallMillis;
    final ServiceConnectionHolder connection = new ServiceConnectionHolder(this);
    private final List<Runnable> pending = new ArrayList<>();
    private boolean connecting;

    ServiceClient(MeasurementContext context) {
        super(context);
    }

    public boolean isRemoteServiceAvailable() {
        return service != null;
    }

    public void onServiceCallSucceeded() {
        lastCallMillis = SystemClock.elapsedRealtime();
    }

    public void enqueue(Runnable call) {
        checkOnWorkerThread();
        if (service != null) {
            call.run();
        } else {
            // Calls pile up here without limit and no connection timeout runs, whereas the SDK
            // drops calls once 1000 are queued and gives up binding after a timeout.
            pending.add(call);
            connectIfNeeded();
        }
    }

    public void connectIfNeeded() {
        checkOnWorkerThread();
        if (service == null && !connecting) connect(false);
    }

    public void connect(boolean local) {
        Intent intent = new Intent("com.google.android.gms.measurement.START")
                .setPackage(local ? getContext().getPackageName() : "com.google.android.gms");
        connecting = getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!connecting) getLogger().error.log("Unable to bind to MeasurementService");
    }

    void onConnected(IBinder binder) {
        checkOnWorkerThread();
        connecting = false;
        service = new MeasurementServiceProxy(binder);
        getLogger().verbose.log("Connected to remote service");
        for (Runnable call : pending) call.run();
        pending.clear();
    }
}
