// Stand-in for the maker's subscription library com.base.subscribe: receives the user after a helper's
// purchase went through and reports success (the user is VIP now) or failure to the helper.
package com.base.subscribe.helper

import android.app.Activity
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo

class FetchUserInfoCallback(
    val sourceType: Int,
    val activity: Activity,
    private val product: ProductEntity,
    private val helper: SubBaseHelper,
) : (UserInfo?) -> Unit {

    override fun invoke(userInfo: UserInfo?) {
        if (activity.isFinishing) {
            return
        }
        if (userInfo?.isVip == true) {
            helper.onPaySuccess(product)
        } else {
            helper.onPayFailed(product, -1, "paid but the user is not VIP")
        }
    }
}
