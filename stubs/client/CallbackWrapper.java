// Stand-in for the ads SDK's wrapper that carries the app's full-screen callback to the ad.
package client;

import coupon.AdCallbackHandler;

public final class CallbackWrapper {
    public final AdCallbackHandler handler;

    public CallbackWrapper(AdCallbackHandler handler) {
        this.handler = handler;
    }
}
