/*
 * Wraps one topics fetch as a coroutine block. invoke ignores the scope and passes the stored
 * request, with the continuation it is given, straight to the provider's delegate. It returns
 * whatever getTopics returns, which under the suspend-call convention is either the response or
 * the suspension marker.
 */
package ads.topics;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine body that fetches topics from the provider's delegate. */
public class FetchTopicsBlock implements Function2<CoroutineScope, Continuation<? super GetTopicsResponse>, Object> {
    private final TopicsProvider provider;
    private final GetTopicsRequest request;

    public FetchTopicsBlock(TopicsProvider provider, GetTopicsRequest request, Continuation<?> continuation) {
        this.provider = provider;
        this.request = request;
    }

    public Object invoke(CoroutineScope scope, Continuation<? super GetTopicsResponse> continuation) {
        return provider.delegate.getTopics(request, continuation);
    }
}
