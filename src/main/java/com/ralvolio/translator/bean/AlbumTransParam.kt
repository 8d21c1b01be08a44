package com.ralvolio.translator.bean

import com.youdao.sdk.app.Language

/**
 * One album image to translate: the languages, the image (Uri or path) and the size it is loaded
 * at, the size of the page's image view.
 */
class AlbumTransParam(
    val fromLang: Language,
    val toLang: Language,
    val sourceRes: String,
    val width: Int,
    val height: Int
)
