package com.ralvolio.translator

import com.base.subscribe.UserManager

object  TrialUtils {
    val empty = ""
    val hours   = arrayListOf("00","00","00","00")
    /**
     * 返回 true 表示试用未开始
     */
    fun isTrialNotStarted(skuId:String): Boolean {
        // No saved start time for this SKU reads as -1, which means the trial has not started.
        return VipCountDownTimeInfo.INSTANCE.prefs().getLong("MyStartTime_"+skuId, -1) == -1L
    }

    fun isNotVip(): Boolean {
        return !UserManager.isVip()
    }

}
