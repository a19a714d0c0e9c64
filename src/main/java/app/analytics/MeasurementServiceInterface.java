/*
 * Defines the Binder-style remote interface for the measurement service, and every method may
 * throw RemoteException. It covers reading user properties and conditional user properties,
 * logging events, setting user properties and default event parameters, resetting or deleting
 * data, starting sessions, triggering uploads and reporting the current screen. Most calls
 * identify the calling app with an AppInfoParcel.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementServiceInterface extends IInterface {

    List getUserProperties(String s, String s2
            , String name, boolean includeInternal) throws RemoteException;

    List getConditionalUserPropertiesForApp(String packageName
            , String origin,
                                    AppInfoParcel rawConditionalUserProperties
    ) throws RemoteException;

    void resetAnalyticsData(AppInfoParcel d) throws RemoteException;

    void deleteAllData(AppInfoParcel d) throws RemoteException;

    void logEvent(final EventParcel event, AppInfoParcel d) throws RemoteException;

    ConfigParcel getDynamicConfig(AppInfoParcel d) throws RemoteException;
    String getAppInstanceId(AppInfoParcel d) throws RemoteException;
    void setUserProperty(UserPropertyParcel p, AppInfoParcel d) throws RemoteException;
    /**
     * Unlike most methods, this one takes a plain string instead of an AppInfoParcel and returns
     * raw bytes for the given event.
     */
    byte[] getEventBatchBytes(EventParcel e, String s) throws RemoteException;
    void resetData(AppInfoParcel d) throws RemoteException;

    /**
     * The ConditionalUserProperty parcel is sent together with the app's AppInfoParcel.
     */
    void createConditionalUserProperty(ConditionalUserProperty p, AppInfoParcel d) throws RemoteException;

    void startAppSession(AppInfoParcel d) throws RemoteException;
    void performUploadNow(final AppInfoParcel d) throws RemoteException;

    void sendUploadBatch(final AppInfoParcel d) throws RemoteException;

    List getEventsFromBundle(Bundle bundle, AppInfoParcel d) throws RemoteException;
    void setDefaultEventParameters(final Bundle bundle, AppInfoParcel d) throws RemoteException;
    List getUserPropertiesFiltered(String s, String s2, boolean b
            , AppInfoParcel d) throws RemoteException;

    /**
     * This method names the app by package name instead of an AppInfoParcel. DispatchRunnable
     * sends id 0 with null name and class when no screen is known.
     */
    void setCurrentScreen(final long screenId, final String screenName
            , final String screenClass, final String packageName) throws RemoteException;

    List getConditionalUserPropertiesFiltered(String s, String s2
            , String name) throws RemoteException;
}
