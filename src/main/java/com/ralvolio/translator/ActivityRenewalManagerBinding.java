package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Data binding for activity_renewal_manager, which has no variables: the back icon, the
 * member's avatar, nickname, VIP tag and expiry, the two-way toggle and the pager it drives.
 */
public final class ActivityRenewalManagerBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.iv_sub_vip_tag, 4);
        sViewsWithIds.put(R.id.vip_expire, 5);
        sViewsWithIds.put(R.id.toggle, 6);
        sViewsWithIds.put(R.id.btnRenewal, 7);
        sViewsWithIds.put(R.id.btnManager, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final AppCompatImageView avatar;
    @NonNull
    public final AppCompatTextView nickname;
    @NonNull
    public final AppCompatImageView ivSubVipTag;
    @NonNull
    public final AppCompatTextView vipExpire;
    @NonNull
    public final RadioGroup toggle;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit.
     */
    public long mDirtyFlags = -1L;

    public ActivityRenewalManagerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 10 slots: the root at 0, then the views this layout gives ids.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityRenewalManagerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // btnRenewal and btnManager are looked up but not kept; the toggle reports them by id.
        super(bindingComponent, root, 0);
        this.back = (AppCompatImageView) bindings[1];
        this.avatar = (AppCompatImageView) bindings[2];
        this.nickname = (AppCompatTextView) bindings[3];
        this.ivSubVipTag = (AppCompatImageView) bindings[4];
        this.vipExpire = (AppCompatTextView) bindings[5];
        this.toggle = (RadioGroup) bindings[6];
        this.viewPager = (ViewPager2) bindings[9];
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
