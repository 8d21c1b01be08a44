/*
 * Caches an OCR token value with its creation time, expiring it after nine minutes.
 */
package com.ralvolio.translator.bean

/**
 * Description: OCR token缓存类
 */
data class OcrTokenCacheData(val createTime: Long,
                             val value: String) {
    private val cacheDuration = 9 * 60 * 1000

    fun isExpired(): Boolean {
        // A createTime of zero or less is treated as never expiring.
        return if (createTime > 0) {
            System.currentTimeMillis() - createTime > cacheDuration
        } else {
            false
        }
    }

}
