/*
 * A ListCallback for picked album media: when the list is not empty, it opens
 * MultiAlbumResultActivity with the tag "album" and the picked items.
 */
package com.ralvolio.translator

import android.content.Context
import com.media.picker.bean.ImageMedia
import com.ralvolio.translator.module.camera.multiple.MultiAlbumResultActivity

class MultiAlbumCallback(private val mContext: Context) : ListCallback {
    override fun onResult(itemList: ArrayList<*>) {
        // The cast is unchecked, so an element that is not an ImageMedia would only fail when read
        // later.
        @Suppress("UNCHECKED_CAST")
        val imageMedias = itemList as ArrayList<ImageMedia>
        // An empty result opens nothing.
        if (imageMedias.isNotEmpty()) {
            // 这里是返回的结果 imageMedias，你可以使用它来进行后续的操作
            // 启动多选结果界面
            MultiAlbumResultActivity.start(
                mContext, "album",
                imageMedias
            )
        }
    }
}
