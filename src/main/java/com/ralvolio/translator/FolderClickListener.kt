/*
 * Closes the folder popup, then hands the folder at the fixed position to the popup's selection
 * callback, if one is set.
 */
package com.ralvolio.translator

import android.view.View
import com.media.picker.bean.MediaFolder

class FolderClickListener(
    private val dialog: MediaFolderPopupWindow,
    private val folders: List<MediaFolder>,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.onFolderSelected?.invoke(folders[position])
    }
}
