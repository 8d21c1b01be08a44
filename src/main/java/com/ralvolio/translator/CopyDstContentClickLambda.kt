package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity

object CopyDstContentClickLambda : (View) -> Unit {
    override fun invoke(view: View) {
        // Only dstContent is copied, and only when selectedIndex is -1; otherwise null is passed.
        val text = CollectAndHistoryResultActivity.historyBean?.let {
            if (CollectAndHistoryResultActivity.selectedIndex == -1) it.dstContent else null
        }
        ClipboardUtils.copyText(view.context, text)
        // The toast is shown whatever text was copied.
        ToastUtil.showToastResText(R.string.ssfyj_app_ts_copy_success)
    }
}
