// Stand-in for the maker's subscription library com.base.subscribe: a helper selling one discounted product
// from its view; a tap on the view pays for it with the product's own pay channel.
package com.base.subscribe.helper

import android.app.Activity
import android.view.View
import com.base.subscribe.bean.ProductEntity

class SubDiscountHelper(activity: Activity, rootView: View?, val product: ProductEntity) :
    SubBaseHelper(activity, rootView) {

    companion object {
        /** A tap on the discount view (target) pays for the helper's product. */
        @JvmStatic
        fun onViewClick(target: View, helper: SubDiscountHelper, view: View) {
            helper.handlePay(helper.product, helper.product.sku.payChannel)
        }
    }
}
