/*
 * Binds fragment_voice_translation_layout. mapBindings walks the view tree once and fills 32
 * slots: slot 0 is the root, slot 1 holds the included empty view, and that include's own binding
 * lands in slot 2. The private constructor casts the slots it keeps and hands them to
 * GeneratedMainBindingBase in that class's parameter order. Dirty flags use two bits: 0x2 is set
 * by invalidateAll, and 0x1 is set when the included binding reports a whole change.
 * executeBindings clears both bits and then runs the include's bindings. The lifecycle owner is
 * passed on to the include.
 */
package com.ralvolio.translator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolio.translator.widget.AudioRecorderView;
import com.ralvolio.translator.widget.WaveLineView;

public final class FragmentVoiceTranslationLayoutBinding extends GeneratedMainBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(32);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1;

    static {
        // The view in slot 1 contains the voice_speech_trans_empty_view include, whose binding
        // goes to slot 2; that is why id-mapped slots start at 3.
        sIncludes.setIncludes(1, new String[]{"voice_speech_trans_empty_view"}, new int[]{2}, new int[]{R.layout.voice_speech_trans_empty_view});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 31 belong to views with ids; 31 is the highest, so the count of 32 must stay
        // one more than it.
        sViewsWithIds.put(2131297786, 3);
        sViewsWithIds.put(2131297514, 4);
        sViewsWithIds.put(com.tools.pay.huawei.R.id.back, 5);
        sViewsWithIds.put(2131297686, 6);
        sViewsWithIds.put(2131297843, 7);
        sViewsWithIds.put(2131296957, 8);
        sViewsWithIds.put(2131297698, 9);
        sViewsWithIds.put(2131297224, 10);
        sViewsWithIds.put(2131296514, 11);
        sViewsWithIds.put(com.google.android.material.R.id.barrier, 12);
        sViewsWithIds.put(com.tools.pay.huawei.R.id.recycler_view, 13);
        sViewsWithIds.put(2131296538, 14);
        sViewsWithIds.put(2131296741, 15);
        sViewsWithIds.put(2131297774, 16);
        sViewsWithIds.put(2131297049, 17);
        sViewsWithIds.put(2131297627, 18);
        sViewsWithIds.put(2131297614, 19);
        sViewsWithIds.put(2131297787, 20);
        sViewsWithIds.put(2131297047, 21);
        sViewsWithIds.put(2131297041, 22);
        sViewsWithIds.put(2131297690, 23);
        sViewsWithIds.put(2131297044, 24);
        sViewsWithIds.put(2131297608, 25);
        sViewsWithIds.put(2131297845, 26);
        sViewsWithIds.put(2131297381, 27);
        sViewsWithIds.put(2131297847, 28);
        sViewsWithIds.put(2131297846, 29);
        sViewsWithIds.put(2131297844, 30);
        sViewsWithIds.put(2131297848, 31);
    }

    public FragmentVoiceTranslationLayoutBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 32, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentVoiceTranslationLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The casts follow the base constructor's parameter order, and each cast must match the
        // view type in the layout, or construction fails with ClassCastException.
        super(dataBindingComponent, view, (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[11],
                (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[1], (Group) bindings[15],
                (AppCompatImageView) bindings[8], (AudioRecorderView) bindings[24], (AudioRecorderView) bindings[21],
                (WaveLineView) bindings[17], (RecyclerView) bindings[13], (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9],
                (View) bindings[3], (View) bindings[20], (TextPairDataBinding) bindings[2], (ConstraintLayout) bindings[26],
                (ConstraintLayout) bindings[29], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[31]);
        // The view in slot 1 is reached through the include rather than by id, so its tag is
        // cleared here like the root's.
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the include as local field 0, so a change in it comes back through
        // onFieldChange.
        setContainedBinding(this.includeEmptyView);
        setRootTag(view);
        // Schedules the first bind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass, so the empty view is up to date
        // with this binding.
        ViewDataBinding.executeBindingsOn(this.includeEmptyView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still counts as pending while the include has work left, even with this
        // binding's own flags clear.
        if (this.includeEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means bind everything; it is separate from 0x1, which
            // onChangeIncludeEmptyView sets.
            this.mDirtyFlags = 2;
        }
        // The include is invalidated too, so a full rebind also redraws the empty view.
        this.includeEmptyView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the included empty view, is observed; every other id is ignored.
        if (i != 0) {
            return false;
        }
        return onChangeIncludeEmptyView((TextPairDataBinding) obj, i2);
    }

    private boolean onChangeIncludeEmptyView(TextPairDataBinding emptyView, int i) {
        // Field id 0 means the whole include changed: set 0x1 and return true so a rebind is
        // requested. Any other field id is left alone.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes with the same owner, so both bindings stop and start together.
        this.includeEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any variable id and ignores the value, since no expression here reads one.
        return true;
    }
}
