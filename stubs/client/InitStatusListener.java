// Stand-in for the ads SDK's initialisation status listener: marks set-up done and tells the queued listeners.
package client;

import app.ads.InitCompleteListener;

public final class InitStatusListener {
    private final AdsInitializer initializer;

    public InitStatusListener(AdsInitializer initializer) {
        this.initializer = initializer;
    }

    public void onInitialized() {
        synchronized (initializer.lock) {
            initializer.initializing = false;
            initializer.initialized = true;
            for (InitCompleteListener listener : initializer.listeners) {
                listener.onInitializationComplete();
            }
            initializer.listeners.clear();
        }
    }
}
