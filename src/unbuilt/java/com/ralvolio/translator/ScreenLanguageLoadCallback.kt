package com.ralvolio.translator

import com.ralvolio.translator.bean.Language

/**
 * 语言加载完成回调
 */
class ScreenLanguageLoadCallback(
    private val viewModel: ScreenTransViewModel
) : LanguageRepository2.LanguageListener {

    override fun onSuccess(languages: List<Language>) {
        viewModel.applyLanguageList(languages)
    }

    /**
     * An empty result leaves the current list unchanged and shows nothing.
     */
    override fun onEmpty() {}

    /**
     * A failure only shows a retry toast, and the list is left as it was.
     */
    override fun onError() {
        ToastUtil.showToastResText(R.string.screen_trans_retry)
    }
}
