package adservices;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;
import java.util.concurrent.CompletableFuture;

/** Fetches topics from the platform TopicsManager. */
public class PlatformTopicsSource extends TopicsSource {
    private final TopicsManager manager;
    private final int flag;

    public PlatformTopicsSource(TopicsManager manager, int flag) {
        this.manager = manager;
        this.flag = flag;
    }

    public CompletableFuture<GetTopicsResponse> getTopics(TopicsRequest request) {
        var b = new GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName());
        // Below flag 1 the platform's default record flag applies.
        if (flag == 1) b.setShouldRecordObservation(request.shouldRecordObservation());
        var f = new CompletableFuture<GetTopicsResponse>();
        manager.getTopics(b.build(), Runnable::run, new OutcomeReceiver<>() {
            public void onResult(GetTopicsResponse r) {
                f.complete(r);
            }

            public void onError(Exception e) {
                f.completeExceptionally(e);
            }
        });
        return f;
    }
}
