package com.ralvolio.translator.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One VIP feature on the purchase page: its icon and text.
 */
data class VipFeatureBean(
    @DrawableRes val icon: Int,
    @StringRes val info: Int,
)
