/*
 * Base class whose instances are equal only when they are of the same class and were created in
 * the same millisecond; hashCode matches, and both methods are final.
 */
package com.ralvolio.translator

abstract class TimestampedAction {
    @JvmField
    val createdTime: Long = System.currentTimeMillis()

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TimestampedAction
        return createdTime == other.createdTime
    }

    final override fun hashCode(): Int {
        return createdTime.hashCode()
    }
}
