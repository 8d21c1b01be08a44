/*
 * Toggles a media item's selection on click. A selected item is removed through
 * ImagePickerSelection. An unselected item is added to the shared selection only while the count
 * is under the configured maximum and no interceptor objects; in that case selectionListener is
 * also told. Both completed paths report to the adapter's onSelectChangeListener and ask the
 * adapter to rebind this position with a "notify_select_status" payload. Rejected clicks change
 * nothing and notify no one.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.view.View
import com.media.picker.R
import com.media.picker.bean.ImageMedia

class MediaClickListener(
    private val imageMedia: ImageMedia,
    private val mediaPickerAdapter: MediaPickerAdapter,
    private val position: Int,
    private val holder: MediaPickerAdapter.MediaViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val isSelect = v.isSelected // 当前还没有UI刷新是否已选中
        val selectedMedia = ImagePickerSelection.selectedMedia
        if (isSelect) { // 已选中则取消选中
            ImagePickerSelection.unselect(imageMedia)
            // The view has not been redrawn yet, so !v.isSelected is the new state, which is false
            // here.
            mediaPickerAdapter.onSelectChangeListener?.invoke(
                imageMedia,
                !v.isSelected,
                position,
            )
            val payload = Bundle()
            payload.putBoolean("notify_select_status", true)
            mediaPickerAdapter.notifyDataDiffChanged(position, payload)
            return
        }
        // With maxCount 9 and 9 items already selected, the click shows the limit toast and adds
        // nothing.
        if (selectedMedia.size >= mediaPickerAdapter.mConfig.maxCount) {
            ToastUtil.showToastText(
                holder.viewBinding.root.context.getString(
                    R.string.string_limit_hint, mediaPickerAdapter.mConfig.maxCount.toString()
                )
            )
            return
        } else {
            // map runs every interceptor before any is checked, so all of them are invoked. A true
            // from any one cancels the pick, and a null interceptor counts as false.
            val check = mediaPickerAdapter.interceptors
                .map { it?.intercept() == true }
                .any { it }
            if (check) return
        }
        selectedMedia.add(imageMedia)
        ImagePickerSelection.selectionListener?.onMediaPicked(imageMedia, true)
        // !v.isSelected is true on this path, matching the item just added.
        mediaPickerAdapter.onSelectChangeListener?.invoke(
            imageMedia,
            !v.isSelected,
            position,
        )
        val payload = Bundle()
        payload.putBoolean("notify_select_status", true)
        mediaPickerAdapter.notifyDataDiffChanged(position, payload)
    }
}
