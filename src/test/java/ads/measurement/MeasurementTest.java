/*
 * Runs the measurement client against MeasurementServiceStub under Robolectric. Connecting the
 * stub through onServiceConnected lets calls round-trip through the proxy. ServiceDispatchTask
 * kinds 0, 1 and 2 send a property, an event and a conditional property, or log a discard line
 * when no service is bound. ClearSwapTask kinds 0 and 1 move pending state and then clear it.
 */
package ads.measurement;

import static org.junit.Assert.*;

import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Measurement client, proxy and tasks against the stub service. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    AppDescriptor app = new AppDescriptor("a");
    MeasurementServiceStub stub = new MeasurementServiceStub();
    MeasurementServiceClient client = new MeasurementServiceClient();
    UserProperty prop = new UserProperty("ad_id", "1", "o");
    EventParcel event = new EventParcel("open", "o", new Bundle());

    @Test
    public void proxyRoundTrips() {
        // The stub goes in as the binder, the way a real service connection would deliver it.
        client.onServiceConnected(null, stub);
        MeasurementService s = client.service;
        s.setUserProperty(prop, app);
        s.setUserProperty(new UserProperty("x", "2", "o"), app);
        s.logEvent(event, app);
        // The name filter "ad" keeps "ad_id" and drops "x", leaving one property.
        var got = s.getUserPropertiesFiltered("o", "ad", true, app);
        assertEquals("ad_id", ((UserProperty) got.get(0)).name);
        assertEquals(1, got.size());
        assertEquals(1, s.getUserProperties(null, "o", "x", false).size());
        String id = s.getAppInstanceId(app);
        // Ids follow the package name: the same name gives the same id, and another name gives a
        // different one.
        assertEquals(id, s.getAppInstanceId(new AppDescriptor("a")));
        assertNotEquals(id, s.getAppInstanceId(new AppDescriptor("b")));
        assertTrue(s.logEventAndBundle(event, "a").length > 0);
    }

    @Test
    public void tasksDispatchToService() {
        client.onServiceConnected(null, stub);
        new ServiceDispatchTask(client, app, false, prop, 0).run();
        new ServiceDispatchTask(client, app, false, event, 1).run();
        new ServiceDispatchTask(client, app, false, new ConditionalUserProperty("o", prop), 2).run();
        assertEquals("ad_id", stub.properties.get(0).name);
        assertEquals("open", stub.events.get(0).name);
        assertEquals("ad_id", stub.conditionals.get(0).property.name);
        // Three tasks give 3, one afterDispatch each.
        assertEquals(3, client.dispatched);
    }

    @Test
    public void tasksWithoutServiceDiscard() {
        MeasurementHost host = new MeasurementHost();
        host.log = new MeasurementLog();
        client.host = host;
        // Expected message endings, indexed by task kind.
        String[] what = {"set user property", "send event to service", "send conditional user property to service"};
        for (int kind = 0; kind < 3; kind++) {
            // client.service is still null, because this test never connects.
            new ServiceDispatchTask(client, app, false, prop, kind).run();
            String line = "Discarding data. Failed to " + what[kind];
            assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(line)));
        }
        host.log = null;
        // With the log cleared, the task fails with IllegalStateException instead of logging.
        assertThrows(IllegalStateException.class, new ServiceDispatchTask(client, app, false, prop, 0)::run);
    }

    @Test
    public void clearSwap() {
        PendingStateHolder h = new PendingStateHolder();
        h.pending = "p";
        // Kind 0 copies pending into current and keeps pending; kind 1 then clears pending.
        new ClearSwapTask(h, 0).run();
        assertEquals("p", h.current);
        assertEquals("p", h.pending);
        new ClearSwapTask(h, 1).run();
        assertNull(h.pending);
    }
}
