/*
 * Holds the shared list of picked images and removes one on request, calling the listener with
 * false only when the image was actually listed.
 */
package com.ralvolio.translator

import com.media.picker.bean.ImageMedia

// 图片选择管理器
object ImagePickerSelection {
    // 选中的图片列表
    val selectedMedia: ArrayList<ImageMedia> = ArrayList()
    //选中结果监听器
    var selectionListener:MediaPickerCallback? = null
    /**
     * 取消选中图片
     */
    fun unselect(selected: ImageMedia) {
        if (selected in selectedMedia) {
            this.selectedMedia.remove(selected)
            selectionListener?.onMediaPicked(selected, false)
        }
    }
}
