package com.ralvolio.translator.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One user review on the purchase page: avatar, name and review text.
 */
data class UerGoodBean(
    @DrawableRes val header: Int,
    @StringRes val name: Int,
    @StringRes val msg: Int,
)
