package adservices;

import android.adservices.topics.TopicsManager;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon;

/**
 * Fetches topics from the platform TopicsManager; flag 1 (extension 5 and up) also sends the
 * record flag.
 */
public class PlatformTopicsSource extends TopicsManagerImplCommon {
    private final int flag;

    public PlatformTopicsSource(TopicsManager manager, int flag) {
        super(manager);
        this.flag = flag;
    }

    @Override
    public android.adservices.topics.GetTopicsRequest convertRequest$ads_adservices_release(GetTopicsRequest request) {
        // Below flag 1 the platform's default record flag applies.
        if (flag != 1) return super.convertRequest$ads_adservices_release(request);
        return new android.adservices.topics.GetTopicsRequest.Builder().setAdsSdkName(request.getAdsSdkName())
                .setShouldRecordObservation(request.shouldRecordObservation()).build();
    }
}
