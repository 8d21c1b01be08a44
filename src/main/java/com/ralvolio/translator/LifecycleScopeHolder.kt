/*
 * Pairs a lifecycle coroutine scope with an insertion-ordered map of arbitrary keys and values.
 */
package com.ralvolio.translator

import androidx.lifecycle.LifecycleCoroutineScope
import java.util.LinkedHashMap

class LifecycleScopeHolder(val lifecycleScope: LifecycleCoroutineScope) {
    val scopeMap = LinkedHashMap<Any,Any>()
}
