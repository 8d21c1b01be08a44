/*
 * Wraps a non-null File as a Resource whose size is a fixed 1 and whose recycle does nothing.
 */
package com.ralvolio.translator;

import com.bumptech.glide.util.Preconditions;

import java.io.File;

public final class FileResource implements Resource {
    public final Object data;

    public FileResource(File file) {
        Preconditions.checkNotNull(file);
        this.data = file;
    }

    @Override
    public final Class<File> getResourceClass() {
        // Reports the stored object's runtime class, so a File subclass is returned as that
        // subclass.
        return (Class<File>) data.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final Object get() {
        return data;
    }

    @Override
    public final void recycle() {
    }
}
