/*
 * Binder interface of the calls a client makes to a measurement service: reading the app instance
 * id and user properties, logging events, writing properties and consent defaults, and resetting
 * data. Most calls name the app through an AppDescriptor, and MeasurementServiceProxy carries out
 * each call by writing its arguments into a Parcel.
 */
package ads.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementService extends IInterface {

    String getAppInstanceId(AppDescriptor app);

    List getConditionalUserProperties(String origin, String prefix, AppDescriptor app);

    List getConditionalUserPropertiesInApp(String packageName, String origin, String prefix);

    List getUserProperties(String packageName, String origin, String prefix, boolean z);

    List getUserPropertiesFiltered(String origin, String prefix, boolean z, AppDescriptor app);

    void initialize(AppDescriptor app);

    void logEvent(EventParcel event, AppDescriptor app);

    /**
     * Unlike logEvent, this names the app by an id string and returns the raw bytes of the reply.
     */
    byte[] logEventAndBundle(EventParcel event, String appId);

    void logTimedEvent(long timestamp, String name, String origin, String appId);

    void resetData(AppDescriptor app);

    void resetMeasurementData(AppDescriptor app);

    void setConditionalUserProperty(ConditionalUserProperty property, AppDescriptor app);

    void setConsentDefaultParams(Bundle bundle, AppDescriptor app);

    void setMeasurementEnabled(AppDescriptor app);

    void setUserProperty(UserProperty property, AppDescriptor app);
}
