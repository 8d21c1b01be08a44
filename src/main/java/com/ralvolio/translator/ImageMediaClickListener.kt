/*
 * Forwards a picker item's click to the adapter's item callback with its bound media and position;
 * with no callback set, a click does nothing.
 */
package com.ralvolio.translator

import android.view.View

import com.media.picker.bean.ImageMedia

internal class ImageMediaClickListener(
    private val adapter: MediaPickerAdapter,
    private val imageMedia: ImageMedia,
    val position: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClickListener?.invoke(imageMedia, position)
    }
}
