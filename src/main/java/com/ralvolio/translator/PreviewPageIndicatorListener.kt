package com.ralvolio.translator

import com.media.picker.bean.ImageMedia
import com.media.picker.ui.PreviewImageMediaActivity

class PreviewPageIndicatorListener(
    private val activity: PreviewImageMediaActivity,
    private val previewAdapter: PreviewImageFragment
) : (ImageMedia, Int) -> Unit {

    override fun invoke(data: ImageMedia, position: Int) {
        val indicator = activity.binding.titleView
        // Position is shown 1-based; with no pager adapter the total reads 0.
        indicator.text = "${position + 1}/${previewAdapter.pagerAdapter?.itemCount ?: 0}"
    }
}
