/*
 * Holds one shared, preset Pipeline for all users plus a cache and a reference slot that each
 * instance owns separately.
 */
package ads.config;

import collection.CacheMap;

import handlers.DefaultHandler;

import pipeline.Pipeline;
import pipeline.PipelineStage;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ResponseDefaults {

    /**
     * A single-stage pipeline with Object.class in every type slot; its one stage has no nested
     * stages and handles input with a DefaultHandler built with 0.
     */
    public static final Pipeline DEFAULT = new Pipeline(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new PipelineStage(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new DefaultHandler(0),
                            null
                    )
            ),
            null
    );

    public final CacheMap cache = new CacheMap(0, 0);
    /**
     * A raw AtomicReference that starts out holding null.
     */
    public final AtomicReference ref = new AtomicReference<>();

}
