/*
 * Suspension state for DocumentTransFragment.pollTranslationStatus. It keeps the last resume
 * result, a label and the fields tag and savedFragment, and on resume re-enters the poll with
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralvolio.translator

import com.ralvolio.translator.module.document.DocumentTransFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [DocumentTransFragment.pollTranslationStatus]. */
class DocumentTransContinuation(val fragment: DocumentTransFragment,
                                continuation: Continuation<in DocumentTransContinuation>) :
    ContinuationImpl(continuation as Continuation<Any?>) {
    var result: Any? = null
    var label: Int = 0
    var tag: String? = null
    var savedFragment: DocumentTransFragment? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, so a label of 2 becomes Int.MIN_VALUE + 2.
        this.label = label or Int.MIN_VALUE
        return DocumentTransFragment.pollTranslationStatus(fragment, null, this)
    }
}
