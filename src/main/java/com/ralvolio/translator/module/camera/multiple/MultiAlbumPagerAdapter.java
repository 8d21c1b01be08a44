/*
 * Feeds a ViewPager2 with one MultiAlbumImageFragment per entry in the launcher's static result
 * list. Each page learns its index through the extra_pos argument and shares the host activity's
 * exporter as its job manager.
 */
package com.ralvolio.translator.module.camera.multiple;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralvolio.translator.LifecycleScopeHolder;

/**
 * Pager adapter that creates one page fragment per entry of the activity's result list.
 */
public final class MultiAlbumPagerAdapter extends FragmentStateAdapter {
    @NonNull
    public final MultiAlbumResultActivity activity;

    public MultiAlbumPagerAdapter(@NonNull final MultiAlbumResultActivity hostActivity) {
        super(hostActivity);
        activity = hostActivity;
    }

    /**
     * Called by FragmentStateAdapter when a page is needed; the exporter is read from the activity
     * again for every page rather than cached.
     */
    @NonNull
    @Override
    public final Fragment createFragment(final int position) {
        final LifecycleScopeHolder exporter = activity.getExporter();
        // Return a NEW fragment instance in createFragment(int)
        final MultiAlbumImageFragment fragment = new MultiAlbumImageFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("extra_pos", position);
        fragment.setArguments(bundle);
        fragment.jobManager = exporter;
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // Reads the static list on every call, so the page count follows its current size; for
        // example, three results give pages 0 to 2.
        return MultiAlbumResultActivity.MultiAlbumLauncher.getResultList().size();
    }
}
