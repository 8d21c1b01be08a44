package com.ralvolio.translator

import kotlin.jvm.internal.Ref

class MultiCaseLambda(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A nonzero kind expects an ObjectRef target and a String value, or the casts throw.
        when (kind) {
            // Click on the VIP expire dialog needs no further action
            0 -> Unit
            else -> (target as Ref.ObjectRef<String>).element = value as String
        }
    }
}
