/*
 * Handles media picker events for one picker activity and its picker fragment. A folder change
 * writes the folder name into the activity's emptyTextView. A preview tap puts just the tapped
 * item into the shared PreviewImageMediaActivity.medias list and starts that screen. A selection
 * change either hides the bottom content layout in single-selection mode, or refreshes the adapter
 * and sets that layout's visibility and the grid's bottom padding from the size of
 * ImagePickerSelection.selectedMedia.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder
import com.media.picker.ui.MediaPickerActivity
import com.media.picker.ui.PreviewImageMediaActivity

/**
 * 选择器按钮事件
 */
class MediaPickerCallbacks(
    private val activity: MediaPickerActivity,
    private val fragment: PickerFragment
) : MediaSelectionListener {
    override fun onFolderChanged(folder: MediaFolder, imageMedias: List<ImageMedia>) {
        activity.binding.emptyTextView.text = folder.name
    }

    /**
     * The preview shows just the tapped item, so position is always 0; limit is passed on as
     * limit_count.
     */
    override fun onImagePreview(imageMedia: ImageMedia, limit: Int) {
        // 预览
        val medias = PreviewImageMediaActivity.medias
        val list = mutableListOf(imageMedia)
        // 预览
        val intent = Intent(activity, PreviewImageMediaActivity::class.java)
        intent.putExtra("position", 0)
        intent.putExtra("limit_count", limit)
        // The shared static list is cleared and refilled before startActivity, so the preview
        // screen's list holds only this item when it opens.
        medias.clear()
        medias.addAll(list)
        ContextCompat.startActivity(activity, intent, null)
    }

    override fun onSelectionChanged(
        imageMedia: ImageMedia
    ) {
        val config = fragment.config
        // Without a config on the fragment the event is ignored, so neither the layout nor the
        // adapter changes.
        if (config == null)
            return
        if (config.isSingleSelection) {
            activity.binding.contentLayout.visibility = View.GONE
        } else {
            activity.adapter.notifyDataSetChanged()
            val selectedMedia: MutableList<ImageMedia> =
                ImagePickerSelection.selectedMedia
            if (selectedMedia.size > 0) {
                activity.binding.contentLayout.visibility = View.VISIBLE
                // The title is formatted with the selected count and maxCount, e.g. 2 selected
                // with maxCount 9 fills the string with 2 and 9; 3 is used only if config reads as
                // null on this second access.
                activity.binding.titleView.text =
                    fragment.getString(
                        R.string.string_select_done,
                        selectedMedia.size,
                        fragment.config?.maxCount ?: 3
                    )
                // While the content layout is shown the grid gets the mp_dp_140 bottom padding;
                // with nothing selected it goes back to mp_dp_12.
                val padding = fragment.resources.getDimension(R.dimen.mp_dp_140).toInt()
                activity.pickerFragment?.viewBinding?.recyclerView?.setPadding(0, 0, 0, padding)
            } else {
                activity.binding.contentLayout.visibility = View.GONE
                val padding = fragment.resources.getDimension(R.dimen.mp_dp_12).toInt()
                activity.pickerFragment?.viewBinding?.recyclerView?.setPadding(0, 0, 0, padding)
            }
        }
    }
}
