package com.ralvolio.translator.bean

import androidx.annotation.DrawableRes
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.R

data class VipSingleCommentBean(
    val nickname: String,
    @DrawableRes val avatar: Int,
    val comment: String
) {

    companion object {
        /**
         * Strings resolve once, when the companion is first used, so AppContextHolder.context must be ready by
         * then and a later locale change leaves this text unchanged.
         */
        val list = listOf(
            VipSingleCommentBean(
                AppContextHolder.getString(R.string.ssfyj_app_ts_multiple_miss_one),
                R.drawable.ic_gov,
                AppContextHolder.getString(R.string.ssfyj_app_ts_multiple_miss_one_info)
            ),
            VipSingleCommentBean(
                AppContextHolder.getString(R.string.ssfyj_app_ts_multiple_miss_two),
                R.drawable.ic_usps,
                AppContextHolder.getString(R.string.ssfyj_app_ts_multiple_miss_two_info)
            ),
            VipSingleCommentBean(
                AppContextHolder.getString(R.string.ssfyj_app_ts_multiple_miss_three),
                R.drawable.ic_tcp,
                AppContextHolder.getString(R.string.ssfyj_app_ts_multiple_miss_three_info)
            )
        )
    }
}
