/*
 * Runnable that forwards one value to the measurement service held by a MeasurementServiceClient,
 * with the payload type chosen by kind: 0 for a UserProperty, 1 for an EventParcel, any other for
 * a ConditionalUserProperty. If the client has no service, the task checks that the host's log is
 * ready, logs an error line and drops the value. Otherwise the app must be non-null, the payload
 * or null is dispatched, and afterDispatch follows.
 */
package ads.measurement;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

public final class ServiceDispatchTask implements Runnable {
    public final int kind;
    public final MeasurementServiceClient owner;
    public final AppDescriptor app;
    /**
     * When true, null is sent instead of the payload; for example, kind 0 with clearValue true
     * calls dispatch with a null UserProperty.
     */
    public final boolean clearValue;
    public final AbstractSafeParcelable payload;

    public ServiceDispatchTask(MeasurementServiceClient client, AppDescriptor app, boolean clear, AbstractSafeParcelable value, int kind) {
        this.kind = kind;
        this.owner = client;
        this.app = app;
        this.clearValue = clear;
        this.payload = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                MeasurementServiceClient client = this.owner;
                MeasurementService measurementService = client.service;
                // The service is read once into a local, so the null check and the dispatch both
                // use the same instance.
                if (measurementService == null) {
                    MeasurementLog log = client.host.log;
                    MeasurementHost.checkReady(log);
                    log.errors.log("Discarding data. Failed to set user property");
                    return;
                }
                // Throws NullPointerException for a missing app before anything reaches the
                // service.
                Preconditions.checkNotNull(app);
                client.dispatch(measurementService, clearValue ? null : (UserProperty) payload, app);
                // Runs only after a dispatch and never on the discard path.
                client.afterDispatch();
                return;
            }
            case 1: {
                MeasurementServiceClient client = this.owner;
                MeasurementService measurementService = client.service;
                if (measurementService == null) {
                    MeasurementLog log = client.host.log;
                    MeasurementHost.checkReady(log);
                    log.errors.log("Discarding data. Failed to send event to service");
                    return;
                }
                Preconditions.checkNotNull(app);
                client.dispatch(measurementService, clearValue ? null : (EventParcel) payload, app);
                client.afterDispatch();
                return;
            }
            // Every kind other than 0 or 1 lands here, so it is cast and sent as a conditional
            // user property.
            default: {
                MeasurementServiceClient client = this.owner;
                MeasurementService measurementService = client.service;
                if (measurementService == null) {
                    MeasurementLog log = client.host.log;
                    MeasurementHost.checkReady(log);
                    log.errors.log("Discarding data. Failed to send conditional user property to service");
                    return;
                }
                Preconditions.checkNotNull(app);
                client.dispatch(measurementService, clearValue ? null : (ConditionalUserProperty) payload, app);
                client.afterDispatch();
                return;
            }
        }
    }
}
