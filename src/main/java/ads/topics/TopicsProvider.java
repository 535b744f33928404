package ads.topics;

import adservices.PlatformTopicsSource;
import adservices.TopicsRequest;
import adservices.TopicsSource;

import concurrent.ObservableFuture;

import coroutines.DispatcherProvider;
import coroutines.Scopes;

import futures.FutureAdapter;

import mainthread.MainDispatcherSource;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import intrinsics.NullChecks;

import scheduling.BackgroundDispatcher;

import sdk.ExtensionVersion;

/**
 * Wraps a TopicsSource and exposes topic fetching as an ObservableFuture.
 */
public final class TopicsProvider {
    public final TopicsSource delegate;

    public TopicsProvider(TopicsSource delegate) {
        this.delegate = delegate;
    }

    /**
     * The fetch block is started in a scope on the main dispatcher, and the resulting deferred
     * value is adapted into a future.
     */
    public ObservableFuture getTopics(TopicsRequest request) {
        NullChecks.checkParameter(request, "request");
        BackgroundDispatcher dispatcher = DispatcherProvider.background;
        return FutureAdapter.toFuture(Scopes.startAsync(Scopes.scopeOf(MainDispatcherSource.main), new FetchTopicsBlock(this, request, null)));
    }

    /**
     * Returns null when no platform source is available: extension version below 4, or SDK below
     * 30 (where the version counts as 0).
     */
    public static final TopicsProvider create(Context context) {
        TopicsSource source;
        NullChecks.checkParameter(context, "context");
        ExtensionVersion version = ExtensionVersion.INSTANCE;
        // The extension version decides which platform implementation is used
        if ((Build.VERSION.SDK_INT >= 30 ? version.get() : 0) >= 5) {
            Object systemService = context.getSystemService(TopicsManager.class);
            NullChecks.checkExpression(systemService, "context.getSystemService…opicsManager::class.java)");
            // Version 5 or newer passes flag 1; exactly version 4 passes flag 0.
            source = new PlatformTopicsSource((TopicsManager) systemService, 1);
        } else if ((Build.VERSION.SDK_INT >= 30 ? version.get() : 0) == 4) {
            Object managerService = context.getSystemService(TopicsManager.class);
            NullChecks.checkExpression(managerService, "context.getSystemService…opicsManager::class.java)");
            source = new PlatformTopicsSource((TopicsManager) managerService, 0);
        } else {
            source = null;
        }
        return source != null ? new TopicsProvider(source) : null;
    }
}
