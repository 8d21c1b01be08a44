package com.ralvolio.translator;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Decodes data with the first decoder that succeeds, then transforms the result, prepares it for
 * the resource cache where needed and transcodes it.
 *
 * @param <DataType> The type of data that is decoded.
 * @param <ResourceType> The type of resource that will be decoded.
 * @param <Transcode> The type of resource that will be transcoded from the decoded resource.
 */
public final class DecodePath<DataType, ResourceType, Transcode> {
  public final Class<DataType> dataClass;
  public final List<? extends ResourceDecoder<DataType, ResourceType>> decoders;
  public final ResourceTranscoder<ResourceType, Transcode> transcoder;

  /**
   * Each decode borrows a list from this pool to collect decoder failures and returns it
   * afterward.
   */
  public final Pools.Pool<List<Throwable>> listPool;
  public final String failureMessage;

  public DecodePath(
      Class<DataType> dataClass,
      Class<ResourceType> resourceClass,
      Class<Transcode> transcodeClass,
      List<? extends ResourceDecoder<DataType, ResourceType>> decoders,
      ResourceTranscoder<ResourceType, Transcode> transcoder,
      FactoryPools.FactoryPool listPool) {
    this.dataClass = dataClass;
    this.decoders = decoders;
    this.transcoder = transcoder;
    this.listPool = listPool;
    // Built once per path, e.g. "Failed DecodePath{InputStream->Bitmap->Drawable}" for those three
    // classes.
    this.failureMessage =
        "Failed DecodePath{"
            + dataClass.getSimpleName()
            + "->"
            + resourceClass.getSimpleName()
            + "->"
            + transcodeClass.getSimpleName()
            + "}";
  }

  /**
   * Returns a transformed and transcoded resource synchronously.
   *
   * @param width The width to use to decode the resource.
   * @param height The height to use to decode the resource.
   * @param rewinder A rewinder to use for reading data.
   * @param callback Supplies the decode job and the data source of the load.
   */
  public final Resource decode(
      int width,
      int height,
      @NonNull Options options,
      DataRewinder<DataType> rewinder,
      DecodeJob.DecodeCallback callback)
      throws NetworkError {
    Pools.Pool<List<Throwable>> listPool = this.listPool;
    // The pool must hand back a list here; a null fails at once.
    Object pooled = listPool.acquire();
    Preconditions.checkNotNull(pooled);
    List<Throwable> exceptions = (List<Throwable>) pooled;
    Resource<ResourceType> decoded;
    try {
      decoded = decodeResourceWithList(rewinder, width, height, options, exceptions);
    } finally {
      // Released in finally, so the list goes back to the pool even when every decoder fails.
      listPool.release(exceptions);
    }

    // Transform unless the resource already came from the resource disk cache.
    DecodeJob decodeJob = callback.decodeJob;
    // The runtime subclass picks the transformation and also becomes part of a resource cache key.
    Class resourceSubClass = decoded.get().getClass();
    DataSource dataSource = callback.dataSource;
    DecodeHelper decodeHelper = decodeJob.decodeHelper;
    ResourceEncoder encoder = null;
    Resource transformed;
    Transformation appliedTransformation;
    if (dataSource != DataSource.RESOURCE_DISK_CACHE) {
      appliedTransformation = decodeHelper.getTransformation(resourceSubClass);
      transformed =
          appliedTransformation.transform(
              decodeJob.glideContext, decoded, decodeJob.width, decodeJob.height);
    } else {
      transformed = decoded;
      appliedTransformation = null;
    }
    // When the transformation returns a different resource, the untransformed one is recycled;
    // when it returns the same resource, that resource is kept.
    if (!decoded.equals(transformed)) {
      decoded.recycle();
    }

    // With no result encoder registered for the transformed class, the strategy is NONE.
    EncodeStrategy encodeStrategy;
    if (decodeHelper.glideContext.getRegistry().resultEncoderRegistry.get(transformed.getResourceClass())
        != null) {
      Registry registry = decodeHelper.glideContext.getRegistry();
      Class resourceClass = transformed.getResourceClass();
      encoder = registry.resultEncoderRegistry.get(resourceClass);
      if (encoder == null) {
        throw new Registry.NoResultEncoderAvailableException(transformed.getResourceClass());
      }
      encodeStrategy = encoder.getEncodeStrategy(decodeJob.options);
    } else {
      encodeStrategy = EncodeStrategy.NONE;
    }

    // The data came from an alternate cache key when no load data has the current source key.
    DigestWriter currentSourceKey = decodeJob.currentSourceKey;
    // An empty load data list leaves isFromSourceKey false, so the data is treated as coming from
    // an alternate key.
    ArrayList loadData = decodeHelper.getLoadData();
    int size = loadData.size();
    int i = 0;
    boolean isFromSourceKey;
    while (true) {
      if (i >= size) {
        isFromSourceKey = false;
        break;
      }
      if (((ResourceLoader.LoadData) loadData.get(i)).sourceKey.equals(currentSourceKey)) {
        isFromSourceKey = true;
        break;
      }
      i++;
    }
    boolean isFromAlternateCacheKey = !isFromSourceKey;
    // The disk cache strategy decides from the alternate-key flag, the data source and the encode
    // strategy.
    if (decodeJob.diskCacheStrategy.isResourceCacheable(
        isFromAlternateCacheKey, dataSource, encodeStrategy)) {
      // A cacheable result needs an encoder; without one this throws instead of skipping the
      // cache.
      if (encoder == null) {
        throw new Registry.NoResultEncoderAvailableException(transformed.get().getClass());
      }
      // Ordinal 0 keys on source key and signature only. Ordinal 1 also keys on size,
      // transformation, resource subclass and options. Any other ordinal throws.
      int ordinal = encodeStrategy.ordinal();
      DigestWriter key;
      if (ordinal != 0) {
        if (ordinal != 1) {
          throw new IllegalArgumentException("Unknown strategy: " + encodeStrategy);
        }
        key =
            new ResourceCacheKey(
                decodeHelper.glideContext.arrayPool,
                decodeJob.currentSourceKey,
                decodeJob.signature,
                decodeJob.width,
                decodeJob.height,
                appliedTransformation,
                resourceSubClass,
                decodeJob.options);
      } else {
        key = new DataCacheKey(decodeJob.currentSourceKey, decodeJob.signature);
      }
      // The flags are reset because a pooled object may still hold state from its previous use.
      LockedResource lockedResult = (LockedResource) LockedResource.POOL.acquire();
      Preconditions.checkNotNull(lockedResult);
      lockedResult.isRecycled = false;
      lockedResult.isLocked = true;
      lockedResult.toWrap = transformed;
      // Only recorded here; this method writes nothing to the cache.
      DecodeJob.DeferredEncodeManager deferredEncodeManager = decodeJob.deferredEncodeManager;
      deferredEncodeManager.key = key;
      deferredEncodeManager.encoder = encoder;
      deferredEncodeManager.toEncode = lockedResult;
      // The locked wrapper, not the bare resource, is what gets transcoded and returned.
      transformed = lockedResult;
    }
    return transcoder.transcode(transformed, options);
  }

  @NonNull
  public final Resource<ResourceType> decodeResourceWithList(
      DataRewinder<DataType> rewinder,
      int width,
      int height,
      @NonNull Options options,
      List<Throwable> exceptions)
      throws NetworkError {
    Resource<ResourceType> result = null;
    //noinspection ForLoopReplaceableByForEach to improve perf
    for (int i = 0, size = decoders.size(); i < size; i++) {
      // Decoders are tried in list order, and the first non-null result wins.
      ResourceDecoder<DataType, ResourceType> decoder = decoders.get(i);
      try {
        // The data is rewound before canDecode and again before decode, because canDecode may have
        // read from it.
        DataType data = rewinder.rewindAndGet();
        if (decoder.canDecode(data, options)) {
          // A decoder that accepts the data but returns null lets the next decoder try.
          result = decoder.decode(rewinder.rewindAndGet(), width, height, options);
        }
        // Some decoders throw; record the failure and try the next decoder.
      } catch (IOException | RuntimeException | OutOfMemoryError e) {
        if (Log.isLoggable("DecodePath", Log.VERBOSE)) {
          Objects.toString(decoder);
        }
        // OutOfMemoryError is also collected, so one oversized decode does not stop the remaining
        // decoders.
        exceptions.add(e);
      }

      if (result != null) {
        break;
      }
    }

    // An empty decoder list ends here, with no recorded causes.
    if (result == null) {
      // Copies the failures, because the caller returns the pooled list right after this throws.
      throw new NetworkError(failureMessage, new ArrayList<>(exceptions));
    }
    return result;
  }

  @Override
  public final String toString() {
    return "DecodePath{"
        + " dataClass="
        + dataClass
        + ", decoders="
        + decoders
        + ", transcoder="
        + transcoder
        + '}';
  }
}
