/*
 * An inline wrapper around one untyped value: toString prints a Closed value as-is and anything
 * else as Value(...), so the shared failure instance prints as Value(Failed).
 */
package com.ralvolio.translator

@JvmInline
value class Outcome<T : Any> @PublishedApi internal constructor(@PublishedApi internal val value: Any?) {

    override fun toString(): String = when (value) {
        is Closed -> value.toString()
        else -> "Value($value)"
    }

    open class Failure {
        override fun toString(): String = "Failed"
    }

    internal class Closed(
        @JvmField val cause: Throwable?,
    ) : Failure() {
        override fun equals(other: Any?): Boolean =
            other is Closed && cause == other.cause

        /**
         * A null cause hashes to 0, which stays consistent with equals treating two causeless
         * Closed instances as equal.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    companion object {

        val failure: Failure = Failure()
    }
}
