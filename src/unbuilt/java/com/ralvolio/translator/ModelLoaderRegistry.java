/*
 * Registry that keeps a LoaderCache built from the given factory plus an Entries map.
 * getModelLoaders holds the registry's lock while asking the cache for a model class's loaders, so
 * lookups run one at a time.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ModelLoaderRegistry {

  public final Entries entries;
  public final LoaderCache loaderCache;

  public ModelLoaderRegistry(@NonNull ObjectPools.RegistryBuilder modelLoaderFactory) {
    loaderCache = new LoaderCache(modelLoaderFactory);
    entries = new Entries();
  }

  @NonNull
  public final synchronized ArrayList getModelLoaders(@NonNull Class modelClass) {
    return loaderCache.getLoaders(modelClass);
  }

  public static final class Entries {

    public final HashMap map = new HashMap();

    /**
     * Wraps the list of loaders for one model type.
     */
    public static final class LoaderList<Model> {
      public final List<ResourceLoader<Model, ?>> loaders;

      public LoaderList(List<ResourceLoader<Model, ?>> loaders) {
        this.loaders = loaders;
      }
    }
  }
}
