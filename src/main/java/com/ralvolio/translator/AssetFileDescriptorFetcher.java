/*
 * Opens an asset as an AssetFileDescriptor through the AssetManager and closes it again. These are
 * the open and close steps for the AssetPathFetcher base, which keeps the manager and path given
 * to the constructor.
 */
package com.ralvolio.translator;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class AssetFileDescriptorFetcher extends AssetPathFetcher {
    /**
     * 用于获取指向Asset的文件描述符
     *
     * @param assetManager The AssetManager to use to obtain the AssetFileDescriptor.
     * @param path         The path to the asset.
     */
    public AssetFileDescriptorFetcher(AssetManager assetManager, String path) {
        super(assetManager, path);
    }

    @Override
    public final void closeData(Object data) throws IOException {
        // The cast expects the object that openData returned; any other type throws
        // ClassCastException.
        final AssetFileDescriptor fd = (AssetFileDescriptor) data;
        fd.close();
    }

    @Override
    @NonNull
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final Object openData(AssetManager assetManager, String assetPath) throws IOException {
        return assetManager.openFd(assetPath);
    }
}
