/*
 * Binds the product layout, which has no variables. A static table gives each view id a slot,
 * mapBindings fills an array from the inflated root, and the private constructor casts each slot
 * into its typed field. Rebind state is one flag word guarded by the binding's own lock:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Data binding for activity_multiple_product, which has no variables: the product page with
 * its top bar, red-packet animation, SKU list, tag, pay-way choices, renewal text and
 * agreement.
 */
public final class SettingsLanguageBinding extends ViewDataBinding {

    /**
     * The slot numbers must match the casts in the private constructor, otherwise a view is cast
     * to the wrong type and construction throws ClassCastException. Slot 0 is left for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.insets_view, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.red_packet_view, 3);
        sViewsWithIds.put(R.id.sku_recycler, 4);
        sViewsWithIds.put(R.id.btn_tag_group, 5);
        sViewsWithIds.put(R.id.btn_tag_text, 6);
        sViewsWithIds.put(R.id.price_container, 7);
        sViewsWithIds.put(R.id.ali_pay_check, 8);
        sViewsWithIds.put(R.id.pay_divider, 9);
        sViewsWithIds.put(R.id.wx_pay_check, 10);
        sViewsWithIds.put(R.id.renewal_text, 11);
        sViewsWithIds.put(R.id.agree_icon, 12);
        sViewsWithIds.put(R.id.agreement_text, 13);
    }

    @NonNull
    public final ConstraintLayout insetsView;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final LottieAnimationView redPacketView;
    @NonNull
    public final RecyclerView skuRecycler;
    @NonNull
    public final LinearLayout btnTagGroup;
    @NonNull
    public final AppCompatTextView btnTagText;
    @NonNull
    public final LinearLayout priceContainer;
    @NonNull
    public final AppCompatCheckBox aliPayCheck;
    @NonNull
    public final View payDivider;
    @NonNull
    public final AppCompatCheckBox wxPayCheck;
    @NonNull
    public final AppCompatTextView renewalText;
    @NonNull
    public final AppCompatImageView agreeIcon;
    @NonNull
    public final AppCompatTextView agreementText;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit.
     */
    public long mDirtyFlags = -1L;

    public SettingsLanguageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 14 slots: the root at 0, then the views this layout gives ids.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    /**
     * Receives the filled array: index 0 is the root, and indexes 1 to 13 hold the views in
     * sViewsWithIds order, each cast to its field's type.
     */
    private SettingsLanguageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.insetsView = (ConstraintLayout) bindings[1];
        this.backButton = (AppCompatImageView) bindings[2];
        this.redPacketView = (LottieAnimationView) bindings[3];
        this.skuRecycler = (RecyclerView) bindings[4];
        this.btnTagGroup = (LinearLayout) bindings[5];
        this.btnTagText = (AppCompatTextView) bindings[6];
        this.priceContainer = (LinearLayout) bindings[7];
        this.aliPayCheck = (AppCompatCheckBox) bindings[8];
        this.payDivider = (View) bindings[9];
        this.wxPayCheck = (AppCompatCheckBox) bindings[10];
        this.renewalText = (AppCompatTextView) bindings[11];
        this.agreeIcon = (AppCompatImageView) bindings[12];
        this.agreementText = (AppCompatTextView) bindings[13];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding can find the binding from
        // the view.
        setRootTag(root);
        // This call comes last, after every field is set, because it requests a rebind that leads
        // to executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough: with no variables and no observed fields, the only state to track
            // is whether the layout still needs its first bind.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pending bindings to run later instead of binding at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate. Clearing the flags is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
