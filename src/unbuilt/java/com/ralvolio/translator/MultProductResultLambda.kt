/*
 * Applies a product result: a null list selects the default and posts true; otherwise products are
 * added, then false, the default selection and the product list follow in order, 10 ms apart.
 */
package com.ralvolio.translator

import com.tools.pay.entity.Sku

class MultProductResultLambda(
    val viewModel: ProductSelectionViewModel,
    val skuList: List<Sku>?,
) {
    suspend fun onResult() {
        if (skuList == null) {
            viewModel.selectDefaultProduct()
            viewModel.selectedProductFlow.post(BooleanState(true))
            return
        }
        // Appends without clearing; an empty list also takes this path.
        viewModel.products.addAll(skuList)
        CoroutineDelay.delay(10L)
        Logger3.d(
            "MultProductViewModel",
            "onResult() skuList = ${skuList.size}"
        )
        viewModel.selectedProductFlow.post(BooleanState(false))
        viewModel.selectDefaultProduct()
        CoroutineDelay.delay(10L)
        viewModel.selectedProductFlow.post(ProductListState(viewModel.products))
    }

}
