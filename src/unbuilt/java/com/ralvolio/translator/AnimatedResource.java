/*
 * Drawable resource for an animation fed by a frame loader. Size adds the loader's sample size to
 * the frame sequence's byte size. Initialize prepares the current frame for drawing. Recycle stops
 * the animation and releases the frames, targets and callbacks the loader holds.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

public final class AnimatedResource extends DrawableResource<AnimatedDrawable> {
    public AnimatedResource(AnimatedDrawable animation) {
        super(animation);
    }

    @Override
    public final int getSize() {

        FrameAnimationLoader frameAnimationLoader = ((AnimatedDrawable) this.drawable).state.frameLoader;

        return frameAnimationLoader.sampleSize + frameAnimationLoader.frameSequence.getByteSize();
    }

    @Override
    @NonNull
    public final Class<AnimatedDrawable> getResourceClass() {
        return AnimatedDrawable.class;
    }

    /**
     * Requires the loader to hold a current frame, so it belongs before recycle, which clears that
     * frame.
     */
    @Override
    public final void initialize() {
        ((AnimatedDrawable) this.drawable).state.frameLoader.currentFrame.prepareToDraw();
    }

    @Override
    public final void recycle() {
        // Stops and flags the animation before tearing down the loader. The current frame bitmap
        // goes back to the pool for reuse instead of being dropped.
        AnimatedDrawable animation = (AnimatedDrawable) this.drawable;
        animation.stop();
        animation.isRecycled = true;
        FrameAnimationLoader frameAnimationLoader = animation.state.frameLoader;
        frameAnimationLoader.frameCallbacks.clear();
        if (frameAnimationLoader.currentFrame != null) {
            frameAnimationLoader.bitmapPool.put(frameAnimationLoader.currentFrame);
            frameAnimationLoader.currentFrame = null;
        }

        frameAnimationLoader.started = false;
        // Each target is cleared through the request manager and then nulled, so a later recycle
        // skips it.
        if (frameAnimationLoader.displayedTarget != null) {
            frameAnimationLoader.requestManager.clear(frameAnimationLoader.displayedTarget);
            frameAnimationLoader.displayedTarget = null;
        }

        if (frameAnimationLoader.nextTarget != null) {
            frameAnimationLoader.requestManager.clear(frameAnimationLoader.nextTarget);
            frameAnimationLoader.nextTarget = null;
        }

        if (frameAnimationLoader.pendingTarget != null) {
            frameAnimationLoader.requestManager.clear(frameAnimationLoader.pendingTarget);
            frameAnimationLoader.pendingTarget = null;
        }

        frameAnimationLoader.frameSequence.clear();
        frameAnimationLoader.isPaused = true;
    }
}
