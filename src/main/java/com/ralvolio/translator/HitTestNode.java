/*
 * A chain of points in which each node passes both queries to its parent. Only the root node's
 * point and enabled flag decide the answer, through RefreshInterpolator checks on the given view.
 */
package com.ralvolio.translator;

import android.graphics.PointF;
import android.view.View;

public final class HitTestNode {
    public PointF point;
    public HitTestNode parent;
    public boolean enabled = true;

    public final boolean isInBounds(View view) {
        HitTestNode node = this.parent;
        if (node != null) {
            return node.isInBounds(view);
        }
        return RefreshInterpolator.canScrollUpAt(view, this.point);
    }

    public final boolean isHit(View view) {
        HitTestNode node = this.parent;
        if (node != null) {
            return node.isHit(view);
        }
        return RefreshInterpolator.canScrollDownAt(view, this.point, this.enabled);
    }
}
