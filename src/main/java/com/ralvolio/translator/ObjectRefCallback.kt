package com.ralvolio.translator

import kotlin.jvm.internal.Ref

/** Mode 0 reports failure to an optional callback; any other mode stores the received price. */
class ObjectRefCallback(private val target: Any?, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            // A null target in mode 0 is allowed; the failure report is then skipped.
            0 -> (target as ((Boolean) -> Unit)?)?.invoke(false)
            else -> (target as Ref.ObjectRef<String>).element = p1 as String
        }
    }
}
