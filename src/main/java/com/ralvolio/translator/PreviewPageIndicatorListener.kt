package com.ralvolio.translator

import com.media.picker.bean.ImageMedia
import com.media.picker.ui.PreviewImageMediaActivity

class PreviewPageIndicatorListener(
    private val activity: PreviewImageMediaActivity,
    private val previewAdapter: PreviewImageFragment
) : (ImageMedia, Int) -> Unit {

    override fun invoke(data: ImageMedia, position: Int) {
        val indicator = activity.binding.pageIndexText
        // Position is shown as passed in; with no pager adapter the total reads 0.
        indicator.text = "${position}/${previewAdapter.pagerAdapter?.itemCount ?: 0}"
    }
}
