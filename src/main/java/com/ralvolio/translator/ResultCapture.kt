/*
 * Lets a lambda callback hand its string back through a shared ObjectRef.
 */
package com.ralvolio.translator

import kotlin.jvm.internal.Ref

internal class ResultCapture(private val holder: Ref.ObjectRef<String>) : (String) -> Unit {
  override fun invoke(result: String) {
    holder.element = result
  }
}
