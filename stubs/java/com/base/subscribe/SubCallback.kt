// Stand-in for the maker's subscription library com.base.subscribe: what a product page reports to the app.
// The first argument of the page events is the page's key.
package com.base.subscribe

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.adapter.ProductAdapter

interface SubCallback {
    fun clickProductItem(page: String, product: ProductEntity, position: Int, holder: ProductAdapter.BaseProductViewHolder)

    fun onSelectedProductItem(page: String, product: ProductEntity, position: Int, holder: ProductAdapter.BaseProductViewHolder)

    fun clickPay(page: String, product: ProductEntity?)

    fun loginSuccess(userInfo: UserInfo?)

    fun payFailed(page: String, product: ProductEntity?, code: Int, msg: String)

    fun paySuccess(page: String, product: ProductEntity?)

    fun onLogin(fromDialog: Boolean): Boolean
}
