/*
 * Stores each received tag in the shared reference; every kind value takes the same assignment.
 */
package com.ralvolio.translator

import kotlin.jvm.internal.Ref

/** `(String) -> Unit` tag setter. */
class TagSetter(
    private val ref: Ref.ObjectRef<String>,
    private val kind: Int
) : (String) -> Unit {

    override fun invoke(tag: String) {
        when (kind) {
            0 -> ref.element = tag
            else -> ref.element = tag
        }
    }
}
