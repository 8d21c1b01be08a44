/*
 * Loads languages for the code via a callback wrapping this view model.
 */
package com.ralvolio.translator

/**
 * 语言加载 — 异步加载语言列表数据
 */
suspend fun ScreenTransViewModel.loadLanguagesTask(currentLanguageCode: String) {
    languageListLoader.loadLanguages(currentLanguageCode, LanguageLoadCallback(this))
}
