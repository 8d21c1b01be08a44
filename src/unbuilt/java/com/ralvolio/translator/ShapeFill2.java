/*
 * Describes one fill of a shape: its name, index, path fill type, color, gradient, opacity and
 * alpha animations, and a hidden flag. All fields are final and are set once by the constructor.
 * createContent turns this description into drawable content for a layer.
 */
package com.ralvolio.translator;

import android.graphics.Path;

public final class ShapeFill2 implements ContentFactory {
    public final ItemListAdapter2 colorAnimation;
    public final int index;
    public final AnimatableInteger alphaAnimation;
    public final AnimatableScale gradientAnimation;
    public final String name;
    public final AnimatableInteger opacityAnimation;
    public final Path.FillType fillType;
    public final boolean hidden;

    public ShapeFill2(String name, int index, Path.FillType fillType, ItemListAdapter2 colorAnimation, AnimatableScale gradientAnimation, AnimatableInteger opacityAnimation, AnimatableInteger alphaAnimation, boolean hidden) {
        this.index = index;
        this.fillType = fillType;
        this.colorAnimation = colorAnimation;
        this.gradientAnimation = gradientAnimation;
        this.opacityAnimation = opacityAnimation;
        this.alphaAnimation = alphaAnimation;
        this.name = name;
        this.hidden = hidden;
    }

    /**
     * Each call builds a new GradientFillContent bound to the given layer and animation, passing
     * this description along.
     */
    @Override
    public final Content createContent(Layer layer, Animation2 animation2) {
        return new GradientFillContent(layer, animation2, this);
    }
}
