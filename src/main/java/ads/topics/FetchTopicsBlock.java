package ads.topics;

import adservices.TopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

/** Fetches topics from the provider's delegate. */
public class FetchTopicsBlock implements Supplier<CompletableFuture<GetTopicsResponse>> {
    private final TopicsProvider provider;
    private final TopicsRequest request;

    public FetchTopicsBlock(TopicsProvider provider, TopicsRequest request, Object continuation) {
        this.provider = provider;
        this.request = request;
    }

    public CompletableFuture<GetTopicsResponse> get() {
        return provider.delegate.getTopics(request);
    }
}
