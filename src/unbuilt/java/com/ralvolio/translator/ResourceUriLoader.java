/*
 * Turns android.resource URIs that name this app's package into integer resource ids and delegates
 * loading to a wrapped loader keyed by Integer. The two nested factories get that wrapped loader
 * from a MultiLoaderFactory, for AssetFileDescriptor or InputStream output, and wrap it. Callers
 * are expected to check handles before buildLoadData, which casts its model to Uri and returns
 * null when no id resolves.
 */
package com.ralvolio.translator;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;

public final class ResourceUriLoader<DataT> implements ResourceLoader {

    public final Context context;
    /**
     * Receives the resolved resource id; its data type decides what this loader produces.
     */
    public final ResourceLoader<Integer, DataT> resourceLoader;

    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor> {
        public final Context context;

        public AssetFileDescriptorFactory(Context context) {
            this.context = context;
        }
        @NonNull
        @Override
        public final ResourceLoader<Uri, AssetFileDescriptor> build(@NonNull MultiLoaderFactory multiFactory) {
            // Asks the multi-factory for the loader registered for Integer models that produces
            // AssetFileDescriptor, then wraps it so Uri models reach it.
            ResourceLoader<Integer, AssetFileDescriptor> loader =
                    multiFactory.build(Integer.class, AssetFileDescriptor.class);
            return new ResourceUriLoader<>(context, loader);
        }

        @Override
        public final void teardown() {
            // Do nothing.
        }
    }

    public static final class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public InputStreamFactory(Context context) {
            this.context = context;
        }

        @Override
        public final void teardown() {
            // Do nothing.
        }

        @NonNull
        @Override
        public final ResourceLoader<Uri, InputStream> build(
                @NonNull MultiLoaderFactory multiFactory) {
            // Same wrapping as the asset factory, with InputStream as the data type.
            ResourceLoader<Integer, InputStream> loader =
                    multiFactory.build(Integer.class, InputStream.class);
            return new ResourceUriLoader<>(context, loader);
        }
    }

    public ResourceUriLoader(Context context, ResourceLoader<Integer, DataT> resourceLoader) {
        // Keeps the application context instead of the given one, so a passed activity is not held
        // and the package name used by handles and getIdentifier is the app's.
        this.context = context.getApplicationContext();
        this.resourceLoader = resourceLoader;
    }

    @Nullable
    @Override
    public final LoadData buildLoadData(@NonNull Object o, int width, int height, @NonNull DecodeOptions options) {
        // Any model that is not a Uri throws ClassCastException here.
        Uri model = (Uri) o;
        int resId = getResourceId(model);
        // Every failure path of getResourceId returns 0, so 0 means unresolved and null tells the
        // caller there is nothing to load.
        return resId != 0 ? resourceLoader.buildLoadData(resId, width, height, options) : null;
    }

    @Override
    public final boolean handles(@NonNull Object o) {
        Uri model = (Uri) o;
        // Both checks must pass: the scheme must be "android.resource" and the authority must
        // equal this app's package name, so content URIs and other packages' resource URIs are
        // rejected.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(model.getScheme())
                && context.getPackageName().equals(model.getAuthority());
    }

    // Returns the resource id the uri points to, or 0 if it cannot be resolved.
    private int getResourceId(Uri uri) {
        // Examples: a path "/123" has one segment and is parsed as id 123; a path "/drawable/icon"
        // has two segments and is resolved by type and name; a path with zero or three segments
        // returns 0.
        List<String> segments = uri.getPathSegments();
        if (segments.size() == 1) {
            // Assume path segment is an int containing the resource id.
            String resIdString = uri.getPathSegments().get(0);
            try {
                // A non-numeric segment throws NumberFormatException, which is caught below; a
                // parsed 0 counts as unresolved because 0 is never a valid resource id.
                int id = Integer.parseInt(resIdString);
                if (id == 0) {
                    if (Log.isLoggable("ResourceUriLoader", Log.WARN)) {
                        uri.toString();
                    }
                } else {
                    return id;
                }
            } catch (NumberFormatException e) {
                if (Log.isLoggable("ResourceUriLoader", Log.WARN)) {
                    Objects.toString(uri);
                }
            }
        } else if (segments.size() == 2) {
            // Assume path segment 0 contains the resource type (ex: raw) and path segment 1 contains
            // the resource id as a string (ex: icon).
            String resType = segments.get(0);
            String resString = segments.get(1);
            // getIdentifier takes name, type and package in that order, so segment 1 is the name
            // and segment 0 the type; it returns 0 when no such resource exists.
            int id = this.context.getResources().getIdentifier(resString, resType, this.context.getPackageName());
            if (id == 0) {
                if (Log.isLoggable("ResourceUriLoader", Log.WARN)) {
                    uri.toString();
                }
            } else {
                return id;
            }
        } else if (Log.isLoggable("ResourceUriLoader", Log.WARN)) {
            uri.toString();
        }
        // Every unresolved branch falls through to 0, which buildLoadData reads as failure.
        return 0;
    }
}
