/*
 * Tracks the bound measurement service through the ServiceConnection callbacks: connecting wraps
 * the binder in a MeasurementServiceProxy, and disconnecting sets the service back to null. Each
 * dispatch overload forwards one item kind to the matching service call, and afterDispatch adds
 * one to dispatched.
 */
package ads.measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Holds the bound measurement service and forwards items to it. */
public final class MeasurementServiceClient implements ServiceConnection {
    public MeasurementService service;
    public MeasurementHost host;
    public int dispatched;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = new MeasurementServiceProxy(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Null marks the service as unavailable until the next connection.
        service = null;
    }

    public void dispatch(MeasurementService s, UserProperty p, AppDescriptor app) {
        s.setUserProperty(p, app);
    }

    public void dispatch(MeasurementService s, EventParcel e, AppDescriptor app) {
        s.logEvent(e, app);
    }

    public void dispatch(MeasurementService s, ConditionalUserProperty p, AppDescriptor app) {
        s.setConditionalUserProperty(p, app);
    }

    public void afterDispatch() {
        dispatched++;
    }
}
