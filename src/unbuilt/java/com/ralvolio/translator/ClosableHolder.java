/*
 * close casts this object to AppComponent and closes the NetworkConfig that its fileProvider
 * returns, so any other subclass fails the cast.
 */
package com.ralvolio.translator;

import java.io.Closeable;
import java.io.IOException;

public abstract class ClosableHolder implements Closeable {
    @Override
    public final void close() throws IOException {
        AppComponent appComponent = (AppComponent)this;
        NetworkConfig networkConfig = (NetworkConfig)appComponent.fileProvider.get();
        networkConfig.close();
    }
}
