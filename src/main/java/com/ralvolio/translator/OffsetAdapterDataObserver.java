/*
 * Forwards RecyclerView change notifications to a wrapped observer after shifting every position
 * by offset, so events from one adapter land at the right place in a larger list. Each range
 * callback adds offset to its start, from or to positions and passes item counts and payloads
 * through unchanged. onChanged carries no positions and is forwarded as is.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Our adapter data observer. We're basicly just proxying the calls, modifying positions
 */
public final class OffsetAdapterDataObserver extends RecyclerView.AdapterDataObserver {

    @NonNull
    public final RecyclerView.AdapterDataObserver observer;
    /**
     * Read on every call and not fixed at construction, so changing it affects only later
     * notifications; with offset 3, an insert at 0 is forwarded as an insert at 3.
     */
    public int offset;
    public Callback callback;

    public OffsetAdapterDataObserver(@NonNull final RecyclerView.AdapterDataObserver observer, final int offset) {
        this.observer = observer;
        this.offset = offset;
    }

    @Override
    public void onChanged() {
        observer.onChanged();
    }

    @Override
    public void onItemRangeChanged(final int positionStart, final int itemCount) {
        observer.onItemRangeChanged(positionStart + offset, itemCount);
    }

    @Override
    public void onItemRangeChanged(final int positionStart, final int itemCount, @Nullable final Object payload) {
        observer.onItemRangeChanged(positionStart + offset, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(final int positionStart, final int itemCount) {
        observer.onItemRangeInserted(positionStart + offset, itemCount);
    }

    @Override
    public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
        // Both ends get the same shift, so the distance of the move stays the same: a move from 2
        // to 5 with offset 10 becomes 12 to 15.
        observer.onItemRangeMoved(fromPosition + offset, toPosition + offset, itemCount);
    }

    @Override
    public void onItemRangeRemoved(final int positionStart, final int itemCount) {
        observer.onItemRangeRemoved(positionStart + offset, itemCount);
    }

    public interface Callback {}
}
