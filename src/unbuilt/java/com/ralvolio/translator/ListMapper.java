/*
 * Pool subclass whose getCurrentKeyframe wraps the inherited values list in a new
 * PointFKeyframeAnimation on every call.
 */
package com.ralvolio.translator;

import java.util.ArrayList;
import java.util.List;

public final class ListMapper extends AbstractObjectPool {
    public ListMapper(ArrayList list) {
        super(list);
    }

    @Override
    public final BaseKeyframeAnimation2<PointValue, PointValue> getCurrentKeyframe() {
        return new PointFKeyframeAnimation((List) values);
    }
}
