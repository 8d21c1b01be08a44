/*
 * Handles the two buttons of a history item's popup. The right button copies the translated text
 * for VIP users and opens the purchase page for everyone else. The left button deletes the record
 * through the history DAO inside the fragment's lifecycle scope, then removes the row at the
 * captured position from the adapter.
 */
package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.UserManager
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.module.text.HomeTextTranslationFragment
import kotlinx.coroutines.launch

class HistoryItemCallback(
    private val position: Int,
    private val view: View,
    private val bean: TextTransHistoryBean,
    private val fragment: HomeTextTranslationFragment
) : VoiceTransPopupWindow.Listener {

    override fun onRightClick() {
        if (UserManager.isVip()) {
            ClipboardUtils.copyText(view.context, bean.dstContent)
            ToastUtil.showToastResText(R.string.ssfyj_app_ts_copy_success)
        } else {
            VipNavigator.openPurchasePage(view.context, "text_translator")
        }
    }

    override fun onLeftClick() {
        fragment.lifecycleScope.launch {
            bean.let { TranslationHistoryChecker.historyDao.delete(it) }
            // Read before removal: a count of 1 means this delete empties the list, and only then
            // is emptyLayout's visibility changed.
            val isGone = (fragment.historyAdapter?.itemCount == 1)
            fragment.historyAdapter?.removeItem(position)
            if (isGone) {
                fragment.binding?.emptyLayout?.visibility = View.GONE
            }
        }
    }
}
