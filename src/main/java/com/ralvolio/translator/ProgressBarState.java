/*
 * Tracks one ProgressBar together with a showing flag, which starts false, and two lists, which
 * start empty.
 */
package com.ralvolio.translator;

import android.widget.ProgressBar;

import java.util.ArrayList;

public final class ProgressBarState {
    public final ProgressBar progressBar;
    public boolean showing = false;
    public ArrayList pending = new ArrayList();
    public ArrayList queue = new ArrayList();

    public ProgressBarState(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
