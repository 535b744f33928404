/*
 * Drives TopicsProvider.create under Robolectric with the AdServices extension version forced
 * through reflection, then checks the request that ShadowTopicsManager captured. Version 5 passes
 * the caller's record flag through, version 4 leaves it at true, below 4 no provider is made, and
 * a null request fails with a message naming the parameter.
 */
package ads.topics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static shadows.ShadowTopicsManager.*;

import android.adservices.topics.Topic;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;
import android.os.Looper;
import android.os.ext.SdkExtensions;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TopicsProvider against the stand-in Topics service. */
@RunWith(RobolectricTestRunner.class)
public class TopicsProviderTest {
    @Before
    public void reset() {
        // The shadow's static state is shared across tests, so each test starts with one topic and
        // no captured request.
        topics = List.of(new Topic(1, 2, 10));
        lastRequest = null;
    }

    static TopicsProvider create(int version) throws Exception {
        // Robolectric's instrumentation drops the field's final, so plain reflection can set it.
        var field = SdkExtensions.class.getDeclaredField("AD_SERVICES_EXTENSION_INT");
        field.setAccessible(true);
        field.setInt(null, version);
        return TopicsProvider.create(RuntimeEnvironment.getApplication());
    }

    static boolean recordFlagSeen(int version, boolean record) throws Exception {
        var future = create(version).getTopics(new GetTopicsRequest("sdk", record));
        // Idling the main looper lets the pending work finish before future.get() is called.
        shadowOf(Looper.getMainLooper()).idle();
        // The service's topics come back whole, as androidx Topics.
        assertEquals(List.of(new androidx.privacysandbox.ads.adservices.topics.Topic(1, 2, 10)),
                ((GetTopicsResponse) future.get()).getTopics());
        assertEquals("sdk", lastRequest.getAdsSdkName());
        return lastRequest.shouldRecordObservation();
    }

    @Test
    public void version5PassesFlag() throws Exception {
        // Passing false is what tells the versions apart, since the platform default shows up as
        // true.
        assertFalse(recordFlagSeen(5, false));
    }

    @Test
    public void version4KeepsDefault() throws Exception {
        assertTrue(recordFlagSeen(4, false));
    }

    @Test
    public void below4IsNull() throws Exception {
        assertNull(create(3));
    }

    @Test
    public void nullRequestIsNamed() {
        // Even with a null source, the call reaches the null check on the request.
        var e = assertThrows(NullPointerException.class, () -> new TopicsProvider(null).getTopics(null));
        assertTrue(e.getMessage().contains("request"));
    }
}
