/*
 * Registers a framework fragment with a root fragment obtained through Glide's retriever for its
 * activity, which keeps a set of child fragments, and forwards start, stop and destroy to a
 * lifecycle helper. Attaching adds this fragment to the root's set unless it is the root itself;
 * detach and destroy remove it and clear the reference. toString names the parent fragment,
 * falling back to a stored reference when the framework reports none.
 */
package com.ralvolio.translator;

import android.app.Activity;
import android.app.Fragment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;

@Deprecated
public final class RequestManagerFragment extends Fragment {
    public final FragmentTreeNode fragmentTreeNode;
    /**
     * Other instances add themselves here in attachToActivity and remove themselves in onDetach
     * and onDestroy.
     */
    public final HashSet childFragments;
    public final FragmentLifecycle lifecycleHelper;

    @Nullable
    public Fragment parentFragmentRef;

    @Nullable
    public ImageRequestManager requestManagerTreeNode;

    @Nullable
    public RequestManagerFragment rootRequestManagerFragment;

    public final class FragmentTreeNode implements RequestTreeNode {
        @Override
        public final String toString() {
            return super.toString() + "{fragment=" + RequestManagerFragment.this + "}";
        }
    }

    public RequestManagerFragment() {
        FragmentLifecycle lifecycle = new FragmentLifecycle();
        this.fragmentTreeNode = new FragmentTreeNode();
        this.childFragments = new HashSet();
        this.lifecycleHelper = lifecycle;
    }

    public final void attachToActivity(@NonNull Activity activity) {
        RequestManagerFragment requestManagerFragment = this.rootRequestManagerFragment;
        // Dropping any earlier root first keeps a re-attach from leaving this fragment listed in
        // two roots' sets.
        if (requestManagerFragment != null) {
            requestManagerFragment.childFragments.remove(this);
            this.rootRequestManagerFragment = null;
        }
        com.bumptech.glide.manager.b retriever = com.bumptech.glide.a.a(activity).a_10;
        retriever.getClass();
        RequestManagerFragment rootRequestManagerFragment = retriever.i(activity.getFragmentManager(), null);
        this.rootRequestManagerFragment = rootRequestManagerFragment;
        // The root can be this very fragment, which is then not added to its own child set.
        if (!equals(rootRequestManagerFragment)) {
            this.rootRequestManagerFragment.childFragments.add(this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // An IllegalStateException from the lookup is caught so attaching still completes; the
            // root reference then stays null.
            attachToActivity(activity);
        } catch (IllegalStateException e) {
            Log.isLoggable("RMFragment", 5);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The helper is told after the framework's own onDestroy; the unregister below then drops
        // the root's reference to this fragment.
        this.lifecycleHelper.onDestroy();
        RequestManagerFragment requestManagerFragment2 = this.rootRequestManagerFragment;
        if (requestManagerFragment2 != null) {
            requestManagerFragment2.childFragments.remove(this);
            this.rootRequestManagerFragment = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Unregistering here as well as in onDestroy means whichever runs first removes this
        // fragment, and the null check makes the second a no-op.
        RequestManagerFragment requestManagerFragment2 = this.rootRequestManagerFragment;
        if (requestManagerFragment2 != null) {
            requestManagerFragment2.childFragments.remove(this);
            this.rootRequestManagerFragment = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.lifecycleHelper.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.lifecycleHelper.onStop();
    }

    @Override
    public final String toString() {
        Fragment fragment;
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("{parent=");
        // getParentFragment takes precedence; parentFragmentRef is used only when it returns null.
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            fragment = this.parentFragmentRef;
        } else {
            fragment = parentFragment;
        }
        sb.append(fragment);
        sb.append("}");
        return sb.toString();
    }
}
