package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for fragment_auto_renewal_layout, which has no variables: the renewal status,
 * amount, pay channel and next renewal time, and the action below them. The ids are the ones
 * the pay library's own AutoRenewalFragment looks up in this layout.
 */
public final class FragmentAutoRenewalLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llRenewalRoot, 1);
        sViewsWithIds.put(R.id.tv_renewal_status, 2);
        sViewsWithIds.put(R.id.tv_renewal_price, 3);
        sViewsWithIds.put(R.id.tv_renewal_pay_way, 4);
        sViewsWithIds.put(R.id.tv_renewal_time, 5);
        sViewsWithIds.put(R.id.ll_renewal_action, 6);
        sViewsWithIds.put(R.id.tv_renewal_manager, 7);
    }

    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView channelText;
    @NonNull
    public final AppCompatTextView nextTimeText;
    @NonNull
    public final LinearLayout clickView;
    @NonNull
    public final AppCompatTextView tvAction;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit.
     */
    public long mDirtyFlags = -1L;

    public FragmentAutoRenewalLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 slots: the root at 0, then the views this layout gives ids.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentAutoRenewalLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // llRenewalRoot is looked up but not kept.
        super(bindingComponent, root, 0);
        this.statusText = (AppCompatTextView) bindings[2];
        this.amountText = (AppCompatTextView) bindings[3];
        this.channelText = (AppCompatTextView) bindings[4];
        this.nextTimeText = (AppCompatTextView) bindings[5];
        this.clickView = (LinearLayout) bindings[6];
        this.tvAction = (AppCompatTextView) bindings[7];
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
