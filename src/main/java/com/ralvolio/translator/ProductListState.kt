/*
 * Timestamped action holding a product list, exposed through the read-only List type.
 */
package com.ralvolio.translator

class ProductListState(products: ArrayList<*>) : TimestampedAction() {
    val products: List<*> = products
}
