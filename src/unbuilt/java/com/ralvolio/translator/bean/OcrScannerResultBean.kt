/*
 * Holds OCR scan output: language, orientation, text regions and text angle.
 */
package com.ralvolio.translator.bean

data class OcrScannerResultBean(val language: String, val orientation: String,
    val regions: MutableList<Region>, val textAngle: Double)
