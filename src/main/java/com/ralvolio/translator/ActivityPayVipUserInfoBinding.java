/*
 * Holds direct references to the eleven views of the VIP member-info screen, found once when the
 * binding is built. The static id table tells mapBindings which slot each view goes in, and the
 * private constructor casts each slot into its final field, tags the root with this binding and
 * schedules a first pass. The layout has no variables or observed fields, so a pass only clears
 * the dirty flag, and hasPendingBindings reports whether that pass is still due. The flag is read
 * and written only under the binding's own lock.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Data binding for activity_pay_vip_user_info, which has no variables: the member's background,
 * back icon, avatar, nickname, VIP logo and status, the renewal-management entry, the feature
 * grid and the banner pager with its indicator.
 */
public final class ActivityPayVipUserInfoBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. Each slot number must match the cast in
     * the private constructor: view_pager goes to 10 and is read back as a ViewPager2 from
     * bindings[10], so a mismatch fails with ClassCastException when the binding is built.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.back_view, 2);
        sViewsWithIds.put(R.id.avatar_image, 3);
        sViewsWithIds.put(R.id.nickname_view, 4);
        sViewsWithIds.put(R.id.vip_info_iv_logo, 5);
        sViewsWithIds.put(R.id.vip_status_view, 6);
        sViewsWithIds.put(R.id.vip_view, 7);
        sViewsWithIds.put(R.id.vip_info_tv_renewal_manager, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(R.id.indicator_view, 11);
    }

    /**
     * Each view field is final and set exactly once, from its slot, in the private constructor.
     */
    @NonNull
    public final AppCompatImageView backgroundImage;
    @NonNull
    public final AppCompatImageView backView;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatTextView nicknameView;
    @NonNull
    public final AppCompatImageView vipInfoIvLogo;
    @NonNull
    public final AppCompatTextView vipStatusView;
    @NonNull
    public final LinearLayout vipView;
    @NonNull
    public final AppCompatTextView vipInfoTvRenewalManager;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final View indicatorView;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the tree under root and fills the array by the id table. Null for the
     * includes argument means no included layouts are bound. The array goes to a second
     * constructor because this(...) must be the first statement, and the fields can only be
     * assigned after the array exists.
     */
    public ActivityPayVipUserInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 12 slots: the root at 0, then the views this layout gives ids.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityPayVipUserInfoBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        this.backgroundImage = (AppCompatImageView) bindings[1];
        this.backView = (AppCompatImageView) bindings[2];
        this.avatarImage = (AppCompatImageView) bindings[3];
        this.nicknameView = (AppCompatTextView) bindings[4];
        this.vipInfoIvLogo = (AppCompatImageView) bindings[5];
        this.vipStatusView = (AppCompatTextView) bindings[6];
        this.vipView = (LinearLayout) bindings[7];
        this.vipInfoTvRenewalManager = (AppCompatTextView) bindings[8];
        this.recyclerView = (RecyclerView) bindings[9];
        this.viewPager = (ViewPager2) bindings[10];
        this.indicatorView = (View) bindings[11];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned. It narrows the flag from -1 to 1 and asks for
        // the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locked because hasPendingBindings and executeBindings read and write the same flag.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules executeBindings to run later instead of running it
        // here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction the flag is 1, so this returns true; once executeBindings
            // has set it to 0, it returns false.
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
        // No observable is registered, so no change can make this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, since there is no variable to write into any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
