/*
 * Ignores the throwable and always shows the same end-of-content toast.
 */
package com.ralvolio.translator

internal object ErrorToastHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        showToastResText(R.string.this_is_the_end_of_the_content)
    }
}
