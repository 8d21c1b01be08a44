/*
 * Bridges an AndroidX Consumer of Location to java.util.function.Consumer, forwarding each accept
 * call, nulls included, unchanged to the wrapped consumer.
 */
package com.ralvolio.translator;

import android.location.Location;

import java.util.function.Consumer;

public final class LocationConsumerAdapter implements Consumer<Location> {
    public final androidx.core.util.Consumer<Location> consumer;

    public LocationConsumerAdapter(androidx.core.util.Consumer<Location> consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Location location) {
        this.consumer.accept(location);
    }
}
