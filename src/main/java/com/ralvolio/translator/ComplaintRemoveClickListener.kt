/*
 * Removes the selected image at a fixed position from the complaint fragment's list, then redraws
 * the image views.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.complaint.ComplaintFragment

class ComplaintRemoveClickListener(private val fragment: ComplaintFragment, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The position is captured when the listener is built, so it must still be a valid index
        // at click time or removeAt throws.
        fragment.selectedImages.removeAt(position)
        fragment.refreshImageViews()
    }
}
