package com.ralvolio.translator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public interface ResourceLoader<Model, Data> {

  /**
   * Holds the key of the load source, alternate keys (always empty here) and the fetcher for the
   * data.
   *
   * @param <Data> The type of data that will be loaded.
   */
  final class LoadData<Data> {
    public final DigestWriter sourceKey;
    public final List<DigestWriter> alternateKeys;
    public final DataFetcher<Data> fetcher;

    public LoadData(@NonNull DigestWriter sourceKey, @NonNull DataFetcher<Data> fetcher) {
      // Collections.emptyList is immutable, so adding an alternate key later throws
      // UnsupportedOperationException.
      List<DigestWriter> alternateKeys = Collections.emptyList();
      // A null sourceKey or fetcher fails here, at construction, rather than later during a load.
      Preconditions.checkNotNull(sourceKey);
      this.sourceKey = sourceKey;
      Preconditions.checkNotNull(alternateKeys);
      this.alternateKeys = alternateKeys;
      Preconditions.checkNotNull(fetcher);
      this.fetcher = fetcher;
    }

    public LoadData() {
      throw null;
    }
  }

  boolean handles(@NonNull Model model);

  /**
   * May return null, so callers must check the result before using it.
   */
  @Nullable
  LoadData<Data> buildLoadData(
      @NonNull Model model, int width, int height, @NonNull DecodeOptions options);
}
