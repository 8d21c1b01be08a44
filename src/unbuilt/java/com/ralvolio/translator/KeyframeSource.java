/*
 * Read access to a keyframe set: a static check, the current keyframe animation and the full list.
 */
package com.ralvolio.translator;

import java.util.List;

public interface KeyframeSource<K, A> {
    boolean isStatic();

    BaseKeyframeAnimation2<K, A> getCurrentKeyframe();

    List<Keyframe<K>> getKeyframes();
}
