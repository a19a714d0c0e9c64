// Stand-in for the ads SDK's request configuration parcel.
package client;

import request.RequestConfig;

public final class ConfigParcel {
    public ConfigParcel(RequestConfig config) {
    }
}
