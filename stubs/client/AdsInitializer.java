// Stand-in for the ads SDK's initialiser: set-up runs once and tells every queued listener.
package client;

import android.content.Context;

import java.util.ArrayList;

import app.ads.InitCompleteListener;
import logging.AdLogger;
import request.RequestConfig;

public final class AdsInitializer {
    private static final AdsInitializer instance = new AdsInitializer();
    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public final ArrayList<InitCompleteListener> listeners = new ArrayList<>();
    public final RequestConfig requestConfig = new RequestConfig();
    public boolean initializing;
    public boolean initialized;
    public SettingManager manager;

    public static AdsInitializer getInstance() {
        return instance;
    }

    public void reportInitialized() {
        AdLogger.info("Ads already initialized");
    }

    public void prepareManager(Context context) {
        // The context is ignored here; the ads SDK instead gets this manager from its remote
        // service.
        if (manager == null) {
            manager = new SettingManager();
        }
    }

    public void initializeNow(Context context) {
        manager.initialize();
    }
}
