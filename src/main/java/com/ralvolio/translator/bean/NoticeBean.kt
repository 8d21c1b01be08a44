/*
 * Holds one notice entry with its read flag, and maps the notice type to a drawable.
 */
package com.ralvolio.translator.bean

import android.annotation.SuppressLint
import com.ralvolio.translator.R

/**
 * Description:通知列表
 */
@SuppressLint("SimpleDateFormat")
data class NoticeBean(
    val msg: String,
    val title: String,
    val msgType: String,
    val noticeTime: String,
    var isRead: Int,
) {
    /**
     * Any msgType other than the three constants falls back to the same icon as ALI_SIGN_SUCCESS.
     */
    fun getIcon(): Int {
        return when (msgType) {
            ALI_SIGN_SUCCESS -> {
                R.drawable.ic_notice_ali
            }
            ALI_UNSIGN_SUCCESS -> {
                R.drawable.ic_notice_ali_unsubscribe
            }
            ALI_AUTO_RENEWAL -> {
                R.drawable.ic_notice_expiry
            }
            else -> {
                R.drawable.ic_notice_ali
            }
        }
    }
}
