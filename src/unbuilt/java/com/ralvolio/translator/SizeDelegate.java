package com.ralvolio.translator;

/**
 * A {@link SizeProvider} that forwards {@code getCount} to a delegate.
 */
public final class SizeDelegate implements SizeProvider {
    public final CountSource delegate;

    public SizeDelegate(BaseAdapter baseAdapter) {
        this.delegate = baseAdapter;
    }

    @Override
    public final int getCount() {
        return this.delegate.getItemCount();
    }
}
