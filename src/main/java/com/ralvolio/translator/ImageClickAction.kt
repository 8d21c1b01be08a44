/*
 * Copies the fragment's confirmed text to the clipboard on click and shows a copy-success toast;
 * it does nothing if the binding or the text is null.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.text.HomeTextTranslationFragment

internal class ImageClickAction(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {

  override fun invoke(v: View) {
    val text = fragment.binding?.confirmText?.text ?: return
    ClipboardUtils.copyText(v.context, text.toString())
    ToastUtil.showToastResText(R.string.ssfyj_app_ts_copy_success)
  }

}
