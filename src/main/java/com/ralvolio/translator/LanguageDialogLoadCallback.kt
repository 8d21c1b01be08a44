package com.ralvolio.translator

import com.ralvolio.translator.bean.Language

class LanguageDialogLoadCallback(
    @JvmField val dialog: LanguageDialogViewModel,
    @JvmField val showRecognize: Boolean,
    @JvmField val languageCode: String,
    @JvmField val page: List<Language>
) : LanguageRepository2.LanguageListener {

    /**
     * Same filling as the cached branch of LanguageDialogViewModel.loadLanguages, and it also clears
     * the network error state.
     */
    override fun onSuccess(languages: List<Language>) {
        this.dialog.languages.addAll(languages)
        if (this.dialog.selectedIndex == 1900 && showRecognize) {
            val languageRegistry = LanguageManager.Holder.getInstance()
            this.dialog.languages.add(0, languageRegistry.resolveLanguage("-1", AppContextHolder.getString(R.string.ssfyj_app_ts_main_text_check_language)))
        }

        // The error flag is cleared before indexes refresh.
        this.dialog.stateFlow.trySend(UiEvent.ShowNetErrorEvent(false))
        LanguageDialogViewModel.refreshIndexes(dialog, languageCode)
        LanguageDialogViewModel.fillLanguageDetails(dialog, languageCode, page)
    }

    override fun onError() {
        // On failure the list stays unchanged; a toast shows and the error flag is set.
        ToastUtil.showToastResText(R.string.str_load_lan_list_fail)
        this.dialog.stateFlow.trySend(UiEvent.ShowNetErrorEvent(true))
    }

    override fun onEmpty() {}

}
