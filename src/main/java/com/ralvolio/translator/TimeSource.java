/*
 * Abstract base whose subclasses supply a long timestamp and an int count.
 */
package com.ralvolio.translator;

public abstract class TimeSource {

    public abstract long getTimestamp();
    public abstract int getCount();
}
