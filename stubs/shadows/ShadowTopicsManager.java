// Stands in for the AdServices Topics service, which is not rebuilt.
package shadows;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;
import java.util.List;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Keeps the last request; answers with the topics a test sets. */
@Implements(TopicsManager.class)
public class ShadowTopicsManager {
    public static GetTopicsRequest lastRequest;
    public static List<Topic> topics = List.of();

    @Implementation
    protected void getTopics(GetTopicsRequest request, Executor executor,
            OutcomeReceiver<GetTopicsResponse, Exception> receiver) {
        lastRequest = request;
        executor.execute(() -> receiver.onResult(new GetTopicsResponse.Builder(topics).build()));
    }
}
