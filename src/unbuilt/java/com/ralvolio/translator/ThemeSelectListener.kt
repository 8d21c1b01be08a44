/*
 * Click handler that asks the host dialog's view model, if there is one, to reload its data using
 * the host's current mode, selected code, showAll flag and language list.
 */
package com.ralvolio.translator

import android.view.View

internal class ThemeSelectListener(
    private val host: LanguageSelectedDialog2
) : (View) -> Unit {
    override fun invoke(view: View) {
        host.viewModel?.dispatch(
            LanguageSelectParams.InitDataAction(
                mode = host.mode,
                selectedLang = host.selectedCode,
                dropMiddle = host.showAll,
                languageList = host.languages
            )
        )
    }
}
