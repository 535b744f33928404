/*
 * Builds a topics source from the device's platform TopicsManager when the AdServices extension
 * version allows it, and runs each topics request as a coroutine that callers receive as a Guava
 * future. create picks the source once, and getTopics then hands each request to FetchTopicsBlock.
 */
package ads.topics;

import adservices.PlatformTopicsSource;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;

import com.google.common.util.concurrent.ListenableFuture;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.guava.ListenableFutureKt;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an androidx TopicsManager and exposes topic fetching as a ListenableFuture.
 */
public final class TopicsProvider {
    /**
     * create never builds an instance with a null delegate; it returns null instead.
     */
    public final androidx.privacysandbox.ads.adservices.topics.TopicsManager delegate;

    public TopicsProvider(androidx.privacysandbox.ads.adservices.topics.TopicsManager delegate) {
        this.delegate = delegate;
    }

    public ListenableFuture getTopics(GetTopicsRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // A fresh scope on the main dispatcher starts the coroutine at once
        // (CoroutineStart.DEFAULT), and asListenableFuture exposes its Deferred result as the
        // returned future.
        return ListenableFutureKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchTopicsBlock(this, request, null)));
    }

    public static final TopicsProvider create(Context context) {
        androidx.privacysandbox.ads.adservices.topics.TopicsManager source;
        Intrinsics.checkNotNullParameter(context, "context");
        AdServicesInfo version = AdServicesInfo.INSTANCE;
        // The extension version decides which platform implementation is used
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? version.version() : 0) >= 5) {
            TopicsManager systemService = context.getSystemService(TopicsManager.class);
            // Throws if the system service lookup returned null rather than wrapping a null
            // manager.
            Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService…opicsManager::class.java)");
            source = new PlatformTopicsSource(systemService, 1);
        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? version.version() : 0) == 4) {
            TopicsManager managerService = context.getSystemService(TopicsManager.class);
            Intrinsics.checkNotNullExpressionValue(managerService, "context.getSystemService…opicsManager::class.java)");
            source = new PlatformTopicsSource(managerService, 0);
        } else {
            source = null;
        }
        // Callers must handle null when neither branch built a source.
        return source != null ? new TopicsProvider(source) : null;
    }
}
