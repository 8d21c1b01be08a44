/*
 * Lists the commands that the VIP screen sends to VipSingleViewModel.dispatch, which handles each
 * subtype in an exhaustive when. InitAction and PayWaysSelectedAction compare by value. Every
 * other subtype, IvAgreeAction included, compares by identity through Any.equals.
 */
package com.ralvolio.translator.module.vip

sealed class VipSingleAction {
    data class InitAction(val source: String, val isRetry: Boolean) : VipSingleAction()

    data class PayWaysSelectedAction(val ways: Int) : VipSingleAction()

    /**
     * page and isCached are the same for every instance, so the view model always pays from its
     * stored skuDetail.
     */
    class PurchaseAction(val payWays: Int) : VipSingleAction() {
        val page: String = "single_product_page"
        val isCached: Boolean = false

        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = System.currentTimeMillis().toInt()
    }

    class SkuPurchaseAction(val skuIndex: Int, val autoRenew: Boolean) : VipSingleAction() {
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = skuIndex + System.currentTimeMillis().toInt()
    }

    data class IvAgreeAction(val isAgree: Boolean) : VipSingleAction() {
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = System.currentTimeMillis().toInt()
    }

    class ReloadAction : VipSingleAction() {
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = System.currentTimeMillis().toInt()
    }
}
