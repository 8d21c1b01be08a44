/*
 * Declares named channel symbols and two lock-state holders. It also adds an extension that
 * applies one span, or each non-null span from an array or list, over a range. Text that is
 * already Spannable is changed in place; any other text is copied into a returned
 * SpannableStringBuilder.
 */
package com.ralvolio.translator

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

val REMOVED_TASK = ChannelSymbol("REMOVED_TASK")

val CLOSED_EMPTY = ChannelSymbol("CLOSED_EMPTY")

val UNLOCK_FAIL = ChannelSymbol("UNLOCK_FAIL")

val LOCKED = ChannelSymbol("LOCKED")

val UNLOCKED = ChannelSymbol("UNLOCKED")

val lockedState = LockStateHolder(LOCKED)

val unlockedState = LockStateHolder(UNLOCKED)

fun CharSequence.applySpan(start: Int, end: Int, span: Any?): CharSequence {
	// A null span returns the receiver unchanged.
	val span = span ?: return this
	val sb = if (this is Spannable) this else SpannableStringBuilder(this)
	when {
		span is Array<*> -> {
			span.filterNotNull().forEach { item ->
				val existing = sb.getSpans(start, end, item::class.java).getOrNull(0)
				if (existing == null) {
					sb.setSpan(item, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				} else if (sb.getSpanStart(existing) != start || sb.getSpanEnd(existing) != end) {
					sb.removeSpan(existing)
					sb.setSpan(item, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				}
			}
		}
		span is List<*> -> {
			span.filterNotNull().forEach { item ->
				val existing = sb.getSpans(start, end, item::class.java).getOrNull(0)
				if (existing == null) {
					sb.setSpan(item, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				} else if (sb.getSpanStart(existing) != start || sb.getSpanEnd(existing) != end) {
					sb.removeSpan(existing)
					sb.setSpan(item, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				}
			}
		}
		else -> {
			// Same rule as for array and list items.
			val existing = sb.getSpans(start, end, span::class.java).getOrNull(0)
			if (existing == null) {
				sb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			} else if (sb.getSpanStart(existing) != start || sb.getSpanEnd(existing) != end) {
				sb.removeSpan(existing)
				sb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
		}
	}
	return sb
}
