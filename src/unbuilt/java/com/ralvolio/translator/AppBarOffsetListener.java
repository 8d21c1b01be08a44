/*
 * Turns app bar scroll offsets into expanded and collapsed flags stored on an AppBarScrollState.
 */
package com.ralvolio.translator;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ScrollStateHolder presenter;

    public AppBarOffsetListener(AppBarScrollState presenter) {
        this.presenter = presenter;
    }

    @Override public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean isExpanded = verticalOffset >= 0;
        // With a scroll range of 200, an offset of -200 gives 200 + -200 = 0, so collapsed is
        // true; offset 0 makes expanded true.
        boolean isCollapsed = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
        // The cast holds because the constructor only accepts an AppBarScrollState.
        AppBarScrollState state = (AppBarScrollState) this.presenter;
        state.expanded = isExpanded;
        state.collapsed = isCollapsed;
    }
}
