/*
 * Selects the default product, then posts SelectedProductState(true) to the view model's
 * selectedProductFlow.
 */
package com.ralvolio.translator

import kotlinx.coroutines.CoroutineScope

class StateUpdateCoroutine(private val presenter: ProductSelectionViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.selectDefaultProduct()
        presenter.selectedProductFlow.post(SelectedProductState(true))
    }
}
