/*
 * Stores each reported price into a shared reference so the caller can read it.
 */
package com.ralvolio.translator

import kotlin.jvm.internal.Ref

class PriceUpdateLambda(
    private val priceRef: Ref.ObjectRef<String>,
) : Function1<String, Unit> {
    override fun invoke(price: String) {
        priceRef.element = price
    }
}
