package ads.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.I5;
import com.google.android.gms.internal.measurement.y_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder client proxy. Each call writes its arguments in a fixed order and sends them under a
 * fixed transaction code. Both the order and the code must match the remote side, or the service
 * will read the wrong fields.
 */
public final class MeasurementServiceProxy extends I5 implements MeasurementService {

    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor must equal the one the remote service checks, or its calls will be
        // rejected.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override
    public final String getAppInstanceId(AppDescriptor app) {
        Parcel data = S();
        y_2.c(data, app);
        // The reply parcel is recycled only after its result has been read out.
        Parcel reply = c0(data, 11);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix, AppDescriptor app) {
        Parcel data = S();
        data.writeString(origin);
        data.writeString(prefix);
        y_2.c(data, app);
        Parcel reply = c0(data, 16);
        // Elements are rebuilt with ConditionalUserProperty.CREATOR, so the service must write
        // that type.
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getConditionalUserPropertiesInApp(String packageName, String origin, String prefix) {
        Parcel data = S();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(prefix);
        Parcel reply = c0(data, 17);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getUserProperties(String packageName, String origin, String prefix, boolean z) {
        Parcel data = S();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(prefix);
        ClassLoader classLoader = y_2.a;
        // The boolean travels as an int: 1 for true, 0 for false.
        data.writeInt(z ? 1 : 0);
        Parcel reply = c0(data, 15);
        // Elements are rebuilt with UserProperty.CREATOR, so the service must write that type.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getUserPropertiesFiltered(String origin, String prefix, boolean z, AppDescriptor app) {
        Parcel data = S();
        data.writeString(origin);
        data.writeString(prefix);
        ClassLoader classLoader = y_2.a;
        data.writeInt(z ? 1 : 0);
        y_2.c(data, app);
        Parcel reply = c0(data, 14);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void initialize(AppDescriptor app) {
        Parcel data = S();
        y_2.c(data, app);
        // One-way style calls read no reply here, so the service's answer is not checked.
        P1(data, 20);
    }

    @Override
    public final void logEvent(EventParcel event, AppDescriptor app) {
        Parcel data = S();
        y_2.c(data, event);
        y_2.c(data, app);
        P1(data, 1);
    }

    @Override
    public final byte[] logEventAndBundle(EventParcel event, String appId) {
        Parcel data = S();
        y_2.c(data, event);
        data.writeString(appId);
        Parcel reply = c0(data, 9);
        // Returns the raw bytes written by the service; they are not parsed here.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final void logTimedEvent(long timestamp, String name, String origin, String appId) {
        Parcel data = S();
        // Layout is one long followed by three strings. The service must read them in the same
        // order.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(appId);
        P1(data, 10);
    }

    @Override
    public final void resetData(AppDescriptor app) {
        Parcel data = S();
        y_2.c(data, app);
        P1(data, 4);
    }

    @Override
    public final void resetMeasurementData(AppDescriptor app) {
        Parcel data = S();
        y_2.c(data, app);
        P1(data, 6);
    }

    @Override
    public final void setConditionalUserProperty(ConditionalUserProperty property, AppDescriptor app) {
        Parcel data = S();
        y_2.c(data, property);
        y_2.c(data, app);
        P1(data, 12);
    }

    @Override
    public final void setConsentDefaultParams(Bundle bundle, AppDescriptor app) {
        Parcel data = S();
        y_2.c(data, bundle);
        y_2.c(data, app);
        P1(data, 19);
    }

    @Override
    public final void setMeasurementEnabled(AppDescriptor app) {
        Parcel data = S();
        y_2.c(data, app);
        P1(data, 18);
    }

    @Override
    public final void setUserProperty(UserProperty property, AppDescriptor app) {
        Parcel data = S();
        y_2.c(data, property);
        y_2.c(data, app);
        P1(data, 2);
    }
}
