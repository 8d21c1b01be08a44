/*
 * Page-change callback for a ViewPager2. On each selection it stores the new position in the
 * MultiAlbumResultActivity and then refreshes the activity's navigation from its binding.
 */
package com.ralvolio.translator;

import androidx.viewpager2.widget.ViewPager2;

import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity;

public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
    // Fields
    public final MultiAlbumResultActivity activity;

    // Constructor
    public PageSelectedListener(MultiAlbumResultActivity activity) {
        this.activity = activity;
    }

    // Methods
    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        this.activity.setCurrentIndex(position);
        
        MultiAlbumResultBinding binding = this.activity.getBinding();
        // A null binding skips only the refresh; the current index has already been updated.
        if (binding != null) {
            this.activity.refreshNavigation(binding);
        }
    }
}
