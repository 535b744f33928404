package adservices;

import android.adservices.topics.GetTopicsResponse;
import java.util.concurrent.CompletableFuture;

/** Source of topics. */
public abstract class TopicsSource {
    public abstract CompletableFuture<GetTopicsResponse> getTopics(TopicsRequest request);
}
