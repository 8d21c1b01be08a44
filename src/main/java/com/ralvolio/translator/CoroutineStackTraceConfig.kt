package com.ralvolio.translator

object CoroutineStackTraceConfig {
    /**
     * Declared val, so the mode stays 0 for the whole process.
     */
    val STACK_TRACE_MODE: Int = 0

    // Canonical class names, falling back to fixed literals when the lookup fails
    private val instrumentedContinuationName: String? =
        runCatching { Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName }
            .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
    /**
     * Both names are resolved once, when the object is first initialised.
     */
    private val stackRecoveryCanonicalName: String? =
        runCatching { CoroutineStackTraceConfig::class.java.canonicalName }
            .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
}
