package com.ralvolio.translator;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_sim_edit_bottom, the panel shown while sentences are selected on the simultaneous
 * screen: copy (swapView), delete (startView) and copy with a toast (stopView). The layout's
 * generated binding, LayoutSimEditBottomBinding, extends this.
 */
public abstract class ControlPanelBinding extends ViewDataBinding {
    public final View swapView;
    public final View startView;
    public final View stopView;

    protected ControlPanelBinding(Object component, View root, View swapView, View startView, View stopView) {
        super(component, root, 0);
        this.swapView = swapView;
        this.startView = startView;
        this.stopView = stopView;
    }
}
