package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for item_open_record_layout, which has no variables: one purchase record, a row
 * per value. The ids are the ones the pay library's own OpenRecordAdapter looks up in this
 * layout.
 */
public final class ItemOpenRecordLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llRecordOne, 1);
        sViewsWithIds.put(R.id.tvVipRecordMemName, 2);
        sViewsWithIds.put(R.id.llRecordTwo, 3);
        sViewsWithIds.put(R.id.tvVipRecordOrderNum, 4);
        sViewsWithIds.put(R.id.llRecordThree, 5);
        sViewsWithIds.put(R.id.tvVipRecordPayWay, 6);
        sViewsWithIds.put(R.id.llRecordFour, 7);
        sViewsWithIds.put(R.id.tvVipRecordPayTime, 8);
        sViewsWithIds.put(R.id.llRecordFive, 9);
        sViewsWithIds.put(R.id.tvVipRecordTakeEffectTime, 10);
        sViewsWithIds.put(R.id.llRecordSix, 11);
        sViewsWithIds.put(R.id.tvVipRecordExpireTime, 12);
    }

    @NonNull
    public final AppCompatTextView appName;
    @NonNull
    public final AppCompatTextView transactionId;
    @NonNull
    public final AppCompatTextView channel;
    @NonNull
    public final AppCompatTextView payTime;
    @NonNull
    public final AppCompatTextView vipStartTime;
    @NonNull
    public final AppCompatTextView vipEndTime;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit.
     */
    public long mDirtyFlags = -1L;

    public ItemOpenRecordLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 13 slots: the root at 0, then the views this layout gives ids.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ItemOpenRecordLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The six llRecord rows are looked up but not kept.
        super(bindingComponent, root, 0);
        this.appName = (AppCompatTextView) bindings[2];
        this.transactionId = (AppCompatTextView) bindings[4];
        this.channel = (AppCompatTextView) bindings[6];
        this.payTime = (AppCompatTextView) bindings[8];
        this.vipStartTime = (AppCompatTextView) bindings[10];
        this.vipEndTime = (AppCompatTextView) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
