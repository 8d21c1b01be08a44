package com.ralvolio.translator

import androidx.lifecycle.viewModelScope
import com.ralvolio.translator.database.AppDatabase
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.module.document.DocumentTransFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The menu of one document record (ShowPopupLambda): the left item deletes the record and reloads
 * the list, the right one shares the translated file's download link. Either closes the menu.
 */
class HistoryActionListener(
    private val fragment: DocumentTransFragment,
    private val bean: DocumentTransHistoryBean
) : VoiceTransPopupWindow.Listener {

    override fun onLeftClick() {
        fragment.popupWindow?.dismiss()
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                AppDatabase.getDatabase(AppContextHolder.context).documentTransHistoryDao().delete(bean)
            }
            HistoryLoader(viewModel).load()
        }
    }

    override fun onRightClick() {
        fragment.popupWindow?.dismiss()
        val context = fragment.context ?: return
        ShareUtil.shareText(context, bean.dstDownloadUrl)
    }
}
