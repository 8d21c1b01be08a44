package com.ralvolio.translator

/**
 * Swallows every error, with no log, toast or rethrow.
 */
object HomeTranslationErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Errors are ignored here.
    }
}
