package com.ralvolio.translator

/**
 * Failure messages that translation callers hand to onFailure and report with
 * text_translation_failure. Read from resources on each access.
 */
object ErrorCodes {
    val NET_ERROR: String
        get() = AppContextHolder.getString(R.string.ssfyj_app_str_report_failed_msg_net_error)

    val NET_EXCEPTION: String
        get() = AppContextHolder.getString(R.string.ssfyj_app_str_report_failed_msg_net_exception)

    val TRANS_CONTENT_NULL: String
        get() = AppContextHolder.getString(R.string.ssfyj_app_str_report_failed_msg_trans_content_null)

    val UNKNOWN: String
        get() = AppContextHolder.getString(R.string.ssfyj_app_str_report_failed_msg_unknown)
}
