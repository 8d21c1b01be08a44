package com.ralvolio.translator;

/**
 * Where a toast shows: its gravity and offsets. V is the view type the handler lays out.
 */
public interface ToastHandler<V> {
    int getGravity();

    int getXOffset();

    int getYOffset();
}
