/*
 * Abstract read-only settings for a request. Owner, items, count, title and media may be null,
 * while start and end times are primitive longs and always present.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class RequestSettings {

    @Nullable
    public abstract Owner getOwner();

    @Nullable
    public abstract List<Item> getItems();

    @Nullable
    public abstract Integer getCount();

    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract UploadConstraint getMedia();

    public abstract long getStartTime();

    public abstract long getEndTime();
}
