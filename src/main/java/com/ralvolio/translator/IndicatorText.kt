/*
 * Supplies a camera indicator with a fixed text given at construction.
 */
package com.ralvolio.translator

import com.ralvolio.translator.widget.CameraIndicator

class IndicatorText(private val text: String) : CameraIndicator.TextProvider {
    override fun getText(): String {
        return text
    }
}
