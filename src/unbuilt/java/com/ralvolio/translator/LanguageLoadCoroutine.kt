/*
 * Coroutine body that loads the languages matching a query through the view model's service. A
 * successful list is pushed into the view model, and an error shows a load-failure toast.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import kotlinx.coroutines.CoroutineScope

class LanguageLoadCoroutine(private val viewModel: MultiAlbumResultActivityViewModel, private val query: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mService.loadLanguages(query, object : LanguageRepository2.LanguageListener {
            override fun onSuccess(languages: MutableList<Language>) {
                viewModel.updateLanguages(languages)
            }

            // An empty result changes nothing and shows no message.
            override fun onEmpty() {

            }

            override fun onError() {
                ToastUtil.showToastResText(R.string.lang_load_fail)
            }

        })
    }
}
