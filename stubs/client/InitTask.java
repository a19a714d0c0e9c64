// Stand-in for the ads SDK's initialisation task run on an executor.
package client;

import android.content.Context;

public final class InitTask implements Runnable {
    private final AdsInitializer initializer;
    private final Context context;

    public InitTask(AdsInitializer initializer, Context context, int kind) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initializeNow(context);
    }
}
