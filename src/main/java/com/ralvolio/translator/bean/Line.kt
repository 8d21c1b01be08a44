package com.ralvolio.translator.bean

/**
 * Description: 通用识别文本信息(行)
 */
data class Line(
    val boundingBox: String,
    val words: List<Word>
)
