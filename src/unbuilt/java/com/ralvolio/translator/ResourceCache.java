/*
 * Shared instance holding an LruCache of up to 20 CompositionContext entries keyed by string,
 * which evicts the least recently used entry once full.
 */
package com.ralvolio.translator;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

@RestrictTo(value={RestrictTo.Scope.LIBRARY})
public final class ResourceCache {
    public static final ResourceCache instance = new ResourceCache();
    public final LruCache<String, CompositionContext> cache = new LruCache<>(20);

    @VisibleForTesting
    public ResourceCache() {
    }

}
