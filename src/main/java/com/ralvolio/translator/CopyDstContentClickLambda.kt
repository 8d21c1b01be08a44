package com.ralvolio.translator

import android.view.View

object CopyDstContentClickLambda : (View) -> Unit {
    override fun invoke(view: View) {
        // Only dstContent is copied, and only when currentIndex is -1; otherwise null is passed.
        val text = WebNavigator.currentHistory?.let {
            if (WebNavigator.currentIndex == -1) it.dstContent else null
        }
        ClipboardUtils.copyText(view.context, text)
        // The toast is shown whatever text was copied.
        UiHelper.showToastResText(R.string.tip_translate_copy)
    }
}
