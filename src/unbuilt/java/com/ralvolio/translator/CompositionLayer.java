/*
 * Draws a layer whose content is a single CompositionGroup built around a container ShapeGroup.
 * The container ShapeGroup is built from the layer context's items. Bounds, drawing and key-path
 * lookups are all delegated to that group. The text delegate and the font provider are looked up
 * on this layer's drawable first, then on the layer model's drawable.
 */
package com.ralvolio.translator;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;

public final class CompositionLayer extends Animation2 {
    public final CompositionGroup compositionLayer;
    public final LayerModel layerModel;

    public CompositionLayer(Layer layer, LayerContext layerContext, LayerModel layerModel) {
        super(layer, layerContext);
        this.layerModel = layerModel;
        ShapeGroup COMPOSITION_LAYER = new ShapeGroup("__container", false, layerContext.items);
        CompositionGroup compositionGroup = new CompositionGroup(layer, this, COMPOSITION_LAYER);
        this.compositionLayer = compositionGroup;
        // Gives the group empty before and after content lists, so it starts with no sibling
        // content to relate to.
        compositionGroup.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public final void updateBounds(RectF parentBounds, Matrix bufferExtras, boolean flag) {
        // super runs first so that this.matrix holds the layer's current transform before it is
        // passed on to the group.
        super.updateBounds(parentBounds, bufferExtras, flag);
        Matrix layerMatrix = this.matrix;
        this.compositionLayer.updateBounds(parentBounds, layerMatrix, flag);
    }

    @Override
    @Nullable
    public final TransactionHolder getTextDelegate() {
        // A delegate set on this drawable wins over one set on the model's drawable; null is
        // returned only if both are null.
        TransactionHolder LAYOUT = this.drawable.textDelegate;
        if (LAYOUT != null) {
            return LAYOUT;
        }
        return this.layerModel.drawable.textDelegate;
    }

    @Override
    @Nullable
    public final FontProvider getFontProvider() {
        // Uses the same precedence as getTextDelegate, so a font provider set on this drawable
        // overrides the model's.
        FontProvider FILL = this.drawable.fontProvider;
        if (FILL != null) {
            return FILL;
        }
        return this.layerModel.drawable.fontProvider;
    }

    @Override
    public final void drawLayer(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        this.compositionLayer.drawLayer(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList results, KeyPath parentKeyPath) {
        this.compositionLayer.resolveKeyPath(keyPath, depth, results, parentKeyPath);
    }
}
