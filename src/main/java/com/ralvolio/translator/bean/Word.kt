/*
 * Pairs text with its bounding box, which is stored as a string.
 */
package com.ralvolio.translator.bean

data class Word(
    val boundingBox: String,
    val text: String
)
