/*
 * Holds one source text, its target text and a selection flag.
 */
package com.ralvolio.translator.module.simultaneous

import androidx.annotation.Keep

@Keep
data class SimulVoiceEntity(
    var srcContent: String?,//源内容
    var dstContent: String?,//目标内容
    var isSelect: Boolean = false//是否选中
)
