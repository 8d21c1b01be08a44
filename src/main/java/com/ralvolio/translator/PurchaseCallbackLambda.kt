/*
 * Purchase-completion callback that ignores the purchased sku and refreshes the user's info.
 */
package com.ralvolio.translator

import android.app.Activity
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.helper.FetchUserInfoCallback
import com.base.subscribe.helper.SubBaseHelper
import com.tools.pay.entity.Sku

class PurchaseCallbackLambda(
    private val sourceType: Int,
    private val activity: Activity,
    private val product: ProductEntity,
    private val helper: SubBaseHelper,
) :
    Function1<Sku, Unit> {
    /**
     * The refresh is given the source type, activity, product and helper captured at construction,
     * so the follow-up callback can act for that purchase.
     */
    override fun invoke(it: Sku) {
        UserManager.fetchUserInfo(
            FetchUserInfoCallback(
                sourceType,
                activity,
                product,
                helper
            )
        )
    }
}
