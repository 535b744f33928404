/*
 * Client-side proxy that turns each MeasurementService call into a Binder transaction on the
 * wrapped IBinder. Every method fills a request Parcel from obtainData with its arguments in a
 * fixed order, sends it with its own transaction code, and then either reads one typed result from
 * the reply or hands off to transactVoid when no result is needed. Parcel fields are read back by
 * position, so the write order and the code of each method must match what the remote side reads
 * for that code. Reordering writes or swapping codes misaligns every field that follows.
 */
package ads.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.measurement.Codecs;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BaseProxy implements MeasurementService {

    public MeasurementServiceProxy(IBinder binder) {
        // Passed to BaseProxy with the binder; the descriptor must name the same interface that
        // the remote service implements.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override
    public final String getAppInstanceId(AppDescriptor app) {
        Parcel data = obtainData();
        Codecs.writeParcelable(data, app);
        Parcel reply = transact(data, 11);
        String result = reply.readString();
        // The reply is recycled only after its value has been read out, so the returned String
        // does not depend on the Parcel.
        reply.recycle();
        return result;
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix, AppDescriptor app) {
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(prefix);
        Codecs.writeParcelable(data, app);
        Parcel reply = transact(data, 16);
        // createTypedArrayList rebuilds each element through the CREATOR and returns a new
        // ArrayList that the caller owns.
        ArrayList result = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List getConditionalUserPropertiesInApp(String packageName, String origin, String prefix) {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(prefix);
        Parcel reply = transact(data, 17);
        ArrayList result = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List getUserProperties(String packageName, String origin, String prefix, boolean z) {
        Parcel data = obtainData();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(prefix);
        // The flag travels as an int, 1 for true and 0 for false, in the slot where the service
        // reads it.
        data.writeInt(z ? 1 : 0);
        Parcel reply = transact(data, 15);
        ArrayList result = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List getUserPropertiesFiltered(String origin, String prefix, boolean z, AppDescriptor app) {
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(prefix);
        data.writeInt(z ? 1 : 0);
        Codecs.writeParcelable(data, app);
        Parcel reply = transact(data, 14);
        ArrayList result = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void initialize(AppDescriptor app) {
        Parcel data = obtainData();
        Codecs.writeParcelable(data, app);
        // Calls that return nothing hand the request to transactVoid and read nothing back.
        transactVoid(data, 20);
    }

    @Override
    public final void logEvent(EventParcel event, AppDescriptor app) {
        Parcel data = obtainData();
        Codecs.writeParcelable(data, event);
        Codecs.writeParcelable(data, app);
        transactVoid(data, 1);
    }

    @Override
    public final byte[] logEventAndBundle(EventParcel event, String appId) {
        Parcel data = obtainData();
        Codecs.writeParcelable(data, event);
        data.writeString(appId);
        Parcel reply = transact(data, 9);
        // The reply's byte array comes back as a new array built by createByteArray.
        byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    @Override
    public final void logTimedEvent(long timestamp, String name, String origin, String appId) {
        Parcel data = obtainData();
        // The long goes first, followed by three strings; reordering these four writes would shift
        // every field the service reads.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(appId);
        transactVoid(data, 10);
    }

    @Override
    public final void resetData(AppDescriptor app) {
        Parcel data = obtainData();
        Codecs.writeParcelable(data, app);
        transactVoid(data, 4);
    }

    @Override
    public final void resetMeasurementData(AppDescriptor app) {
        Parcel data = obtainData();
        Codecs.writeParcelable(data, app);
        transactVoid(data, 6);
    }

    @Override
    public final void setConditionalUserProperty(ConditionalUserProperty property, AppDescriptor app) {
        Parcel data = obtainData();
        Codecs.writeParcelable(data, property);
        Codecs.writeParcelable(data, app);
        transactVoid(data, 12);
    }

    @Override
    public final void setConsentDefaultParams(Bundle bundle, AppDescriptor app) {
        Parcel data = obtainData();
        // The Bundle goes through the same Codecs path as the safe-parcel arguments, ahead of the
        // app descriptor.
        Codecs.writeParcelable(data, bundle);
        Codecs.writeParcelable(data, app);
        transactVoid(data, 19);
    }

    @Override
    public final void setMeasurementEnabled(AppDescriptor app) {
        Parcel data = obtainData();
        Codecs.writeParcelable(data, app);
        transactVoid(data, 18);
    }

    @Override
    public final void setUserProperty(UserProperty property, AppDescriptor app) {
        Parcel data = obtainData();
        Codecs.writeParcelable(data, property);
        Codecs.writeParcelable(data, app);
        transactVoid(data, 2);
    }
}
