/*
 * Holds direct references to the eleven identified views of the VIP info screen. The static table
 * gives mapBindings a slot for each id in a twelve-slot array, and the private constructor casts
 * each slot into a final field. It then tags the root with this binding and schedules one pass.
 * With no variables or observed fields, that pass only clears a dirty flag, and every access to
 * the flag is made under the binding's lock.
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

/**
 * Data binding for activity_vip_info, which has no variables: the status-bar spacer, close
 * icon, login card with avatar and nickname, expiry text, the VIP-only upgrade entry, the
 * notices entry and the renewal entry.
 */
public final class ActivityVipInfoBinding extends ViewDataBinding {

    /**
     * Maps the eleven ids to slots 1 to 11. Each slot number must agree with its cast below:
     * renewal_layout goes to 11 and is read back as a LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.close_view, 2);
        sViewsWithIds.put(R.id.login_card, 3);
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.nickname_text, 5);
        sViewsWithIds.put(R.id.expire_text, 6);
        sViewsWithIds.put(R.id.vip_layout, 7);
        sViewsWithIds.put(R.id.upgrade_button, 8);
        sViewsWithIds.put(R.id.notices_view, 9);
        sViewsWithIds.put(R.id.vip_container, 10);
        sViewsWithIds.put(R.id.renewal_layout, 11);
    }

    /**
     * This is the view with id root_view in slot 1, typed as a plain View. It is not the layout
     * root, which fills slot 0 and is returned by getRoot.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatImageView closeView;
    @NonNull
    public final LinearLayout loginCard;
    @NonNull
    public final AppCompatImageView userAvatar;
    @NonNull
    public final AppCompatTextView nicknameText;
    @NonNull
    public final AppCompatTextView expireText;
    @NonNull
    public final LinearLayout vipLayout;
    @NonNull
    public final AppCompatTextView upgradeButton;
    @NonNull
    public final AppCompatTextView noticesView;
    @NonNull
    public final LinearLayout vipContainer;
    @NonNull
    public final LinearLayout renewalLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills the array from the view tree under root. Null means no included layouts.
     * The array is handed to a second constructor so it exists before the fields are assigned.
     */
    public ActivityVipInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 12 slots: the root at 0, then the views this layout gives ids.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityVipInfoBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The 0 is the count of observable local fields, so onFieldChange never has work.
        super(bindingComponent, root, 0);
        // Slot 1, not slot 0, so this field and getRoot refer to different views.
        this.rootView = (View) bindings[1];
        this.closeView = (AppCompatImageView) bindings[2];
        this.loginCard = (LinearLayout) bindings[3];
        this.userAvatar = (AppCompatImageView) bindings[4];
        this.nicknameText = (AppCompatTextView) bindings[5];
        this.expireText = (AppCompatTextView) bindings[6];
        this.vipLayout = (LinearLayout) bindings[7];
        this.upgradeButton = (AppCompatTextView) bindings[8];
        this.noticesView = (AppCompatTextView) bindings[9];
        this.vipContainer = (LinearLayout) bindings[10];
        this.renewalLayout = (LinearLayout) bindings[11];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Runs after every field is set. It narrows the flag from -1 to 1 and asks for the first
        // pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locked because the same flag is read by hasPendingBindings and cleared by
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, and it only schedules the pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true after construction or invalidateAll, and false once a pass has set
            // the flag to 0.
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
        // No observable is registered, so this is never a reason to rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No variable feeds any view, so clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
