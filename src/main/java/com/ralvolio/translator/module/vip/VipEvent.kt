/*
 * Lists the events the VIP single-item view model hands to ActivityStateCollector, which picks a
 * branch by subclass. Six of the ten subclasses override equals with identity, so two events built
 * from equal values still compare unequal. ShowLoading, ShowToastEvent, ShowAgreeDialogEvent,
 * ContinueDoPayEvent and DoPayEvent also mix the current time into hashCode.
 */
package com.ralvolio.translator.module.vip

import com.ralvolio.translator.bean.sub.SkuDetail
import com.tools.pay.entity.Sku

sealed class VipEvent {
    /**
     * isShowPayWays defaults to false, which makes the collector hide rootLayout.
     * isAutoRenewalItem is copied into the activity's isPayInProgress.
     */
    data class OnRequestItemSuccessEvent(
        val productText: String,
        val buttonText: String,
        val buttonRightHint: String,
        val isShowPayWays: Boolean = false,
        val isAutoRenewalItem: Boolean,
    ) : VipEvent()

    data class ShowLoading(
        val isShow: Boolean,
    ) : VipEvent() {
        // Compared by identity; the hash also depends on the current time.
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = (System.currentTimeMillis() + if (isShow) 1231 else 1237).toInt()
    }

    class ShowExitDialogEvent : VipEvent() {
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "ShowExitDialogEvent(bean=null)"
    }

    object CloseEvent : VipEvent()

    class ShowToastEvent : VipEvent() {
        val msg = ""

        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = (System.currentTimeMillis() + msg.hashCode()).toInt()

        override fun toString(): String = "ShowToastEvent(msg=$msg)"
    }

    object ShowWaitingEvent : VipEvent()

    data class ShowAgreeDialogEvent(val skuDetail: SkuDetail) : VipEvent() {
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = (System.currentTimeMillis() + skuDetail.hashCode()).toInt()
    }

    /**
     * The collector reads only sku from this event.
     */
    data class ContinueDoPayEvent(val payWay: Int, val sku: Sku, val isAgree: Boolean) : VipEvent() {
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = (System.currentTimeMillis() + payWay).toInt()
    }

    /**
     * isAgree is fixed at true rather than passed in, so every DoPayEvent reports "selected" for
     * the member notice state.
     */
    class DoPayEvent(val sku: Sku, val page: String, val isExitDialog: Boolean) : VipEvent() {
        val isAgree = true

        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = (System.currentTimeMillis() + page.hashCode()).toInt()

        override fun toString(): String =
            "DoPayEvent(sku=$sku, page=$page, isExitDialog=$isExitDialog, isAgree=$isAgree)"
    }

    /**
     * nextFee and duration are the first two arguments of the renewal info format string, ahead of
     * the two bracketed titles.
     */
    data class ShowBottomInfoEvent(val nextFee: String, val duration: String) : VipEvent()
}
