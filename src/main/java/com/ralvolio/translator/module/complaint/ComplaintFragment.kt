/*
 * Drives a feedback form with two text fields and up to three picked images. onViewBound wires the
 * close and submit controls, window insets and one shared text watcher, then draws the image row.
 * selectedImages is the state behind that row: onImagesPicked appends to it and refreshImageViews
 * rebuilds every tile from it, so any change to the list must be followed by a refresh.
 * isFormValid reads the bound views, and after each rebuild its result enables or disables the
 * submit control.
 */
package com.ralvolio.translator.module.complaint

import com.media.picker.bean.ImageMedia
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.ralvolio.translator.BaseBindingFragment
import com.ralvolio.translator.ComplaintCloseClickLambda
import com.ralvolio.translator.ComplaintRemoveClickListener
import com.ralvolio.translator.ComplaintSubmitAction
import com.ralvolio.translator.ComplaintTextWatcher
import com.ralvolio.translator.EditorScreenBinding
import com.ralvolio.translator.FragmentInsetsListener
import com.ralvolio.translator.LottieDialogFragment
import com.ralvolio.translator.MenuClickListener
import com.ralvolio.translator.ViewClickBinder
import java.io.File

class ComplaintFragment : BaseBindingFragment<EditorScreenBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    var helper: LottieDialogFragment? = null
    /**
     * Image Uris in pick order; each thumbnail's delete listener carries its position in this
     * list.
     */
    val selectedImages = ArrayList<Uri>()
    val maxImages = 3

    override fun getLayoutId(): Int = 2131493007

    override fun onViewBound(view: View) {
        // 关闭按钮
        binding?.clearButton?.let { ViewClickBinder.bind(it, ComplaintCloseClickLambda(this)) }
        binding?.titleText?.let { ViewClickBinder.bind(it, ComplaintSubmitAction(this)) }
        // 渲染图片
        refreshImageViews()
        binding?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it.root, FragmentInsetsListener(this, it, 1))
        }
        // 监听输入变化
        val textWatcher = ComplaintTextWatcher(this)
        // One watcher instance is shared by both fields.
        binding?.notesField?.addTextChangedListener(textWatcher)
        binding?.inputField?.addTextChangedListener(textWatcher)

    }

    fun isFormValid(): Boolean {
        val b = binding ?: return false
        if (b.notesField.text.toString().isEmpty()) return false
        // 只有添加按钮时表示尚未选择图片
        if (b.buttonRow.childCount == 1) return false
        if (b.inputField.text.toString().isEmpty()) return false
        return true
    }

    fun refreshImageViews() {
        binding?.buttonRow?.removeAllViews()
        // The row is rebuilt from scratch, so each delete listener gets the index the image has in
        // the list at the time of this pass.
        selectedImages.forEachIndexed { index, uri ->
            val v = LayoutInflater.from(requireActivity()).inflate(2131493036, binding?.buttonRow, false)
            val img = v.requireViewById<ImageView>(2131296847)
            val del = v.requireViewById<ImageView>(2131296429)
            img.setImageURI(uri)
            del.setOnClickListener(ComplaintRemoveClickListener(this, index))
            binding?.buttonRow?.addView(v)
        }
        // The add tile appears only below the cap. With three images the row holds just the three
        // thumbnails.
        if (selectedImages.size < maxImages) {
            val add = LayoutInflater.from(requireActivity()).inflate(2131493033, binding?.buttonRow, false)
            add.setOnClickListener(MenuClickListener(this, 3))
            binding?.buttonRow?.addView(add)
        }
        // Recomputed here because adding or dropping the add tile changes the buttonRow child
        // count that isFormValid reads.
        binding?.titleText?.isEnabled = isFormValid()
    }


    /** The screenshots picked in the media picker (ImageMedia items), up to maxImages in all. */
    fun onImagesPicked(items: ArrayList<*>) {
        for (item in items) {
            // Items past the cap are dropped. With two already chosen and three picked, only the
            // first new one is kept. An item that is not an ImageMedia throws ClassCastException
            // at the cast.
            if (selectedImages.size < maxImages) {
                selectedImages.add(Uri.fromFile(File((item as ImageMedia).path)))
            }
        }
        refreshImageViews()
    }
}
