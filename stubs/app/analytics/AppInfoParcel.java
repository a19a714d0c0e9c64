// Replacement for the measurement SDK's app metadata parcel: the app id and its DMA consent.
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.BaseParcelable;

public final class AppInfoParcel extends BaseParcelable {
    public static final Parcelable.Creator<AppInfoParcel> CREATOR = new Parcelable.Creator<AppInfoParcel>() {
        @Override
        public AppInfoParcel createFromParcel(Parcel in) {
            return new AppInfoParcel(in.readString(), in.readString());
        }

        @Override
        public AppInfoParcel[] newArray(int size) {
            return new AppInfoParcel[size];
        }
    };
    private final String appId;
    public final String dmaConsent;

    public AppInfoParcel(String appId, String dmaConsent) {
        this.appId = appId;
        this.dmaConsent = dmaConsent;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appId);
        out.writeString(dmaConsent);
    }
}
