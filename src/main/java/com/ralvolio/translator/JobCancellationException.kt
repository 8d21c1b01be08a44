/*
 * A cancellation exception that carries the cancelled Job and an optional cause. It skips
 * capturing a stack trace.
 */
package com.ralvolio.translator

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class CancelledJobException(
	message: String?,
	cause: Throwable?,
	@Transient @JvmField val job: Job,
) : CancellationException(message) {
	init {
		if (cause != null) {
			initCause(cause)
		}
	}

	/**
	 * Leaves the stack trace empty, so creating the exception records no frames.
	 */
	override fun fillInStackTrace(): Throwable {
		stackTrace = emptyArray<StackTraceElement>()
		return this
	}

	/**
	 * Two instances are equal when their message, job and cause all match.
	 */
	override fun equals(other: Any?): Boolean = other === this ||
		other is CancelledJobException &&
		other.message == message &&
		other.job == job &&
		other.cause == cause

	override fun hashCode(): Int = ((((message!!.hashCode() * 31) + job.hashCode()) * 31) + (cause?.hashCode() ?: 0))

	override fun toString(): String = super.toString() + "; job=" + job
}
