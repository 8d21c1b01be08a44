/*
 * Wraps a list in an object pool and builds gradient keyframe animations from its items.
 */
package com.ralvolio.translator;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter2 extends AbstractObjectPool {
    public ItemListAdapter2(ArrayList list) {
        super(list);
    }

    @Override // com.ralvolio.translator.AbstractObjectPool
    public final BaseKeyframeAnimation2<GradientColors, GradientColors> getCurrentKeyframe() {
        // A new GradientEvaluator is built over the pool's items on every call rather than cached.
        return new GradientEvaluator((List) this.items);
    }
}
