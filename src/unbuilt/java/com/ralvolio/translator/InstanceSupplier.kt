/*
 * Supplies a new SharedViewModel on each invoke, typed only as Any.
 */
package com.ralvolio.translator

object InstanceSupplier : Function0<Any> {
    override fun invoke(): Any = SharedViewModel()
}
