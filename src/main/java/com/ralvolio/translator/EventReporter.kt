/*
 * Declares shared marker constants, a table of resource ids, a helper that unwraps a holder's
 * provider, and analytics reporting through MobclickAgent. A Bundle is flattened into a string
 * map, then handed to the map overload, which chooses between sending the event with or without
 * parameters. EventReporter exposes this to Java callers.
 */
package com.ralvolio.translator

import android.content.Context
import android.os.Bundle

import com.umeng.analytics.MobclickAgent

import kotlin.jvm.JvmField

@JvmField
val NO_DECISION = ChannelSymbol("NO_DECISION")

@JvmField
internal val COMPLETING_ALREADY = ChannelSymbol("COMPLETING_ALREADY")

@JvmField
internal val COMPLETING_WAITING_CHILDREN = ChannelSymbol("COMPLETING_WAITING_CHILDREN")

@JvmField
internal val COMPLETING_RETRY = ChannelSymbol("COMPLETING_RETRY")

@JvmField
internal val TOO_LATE_TO_CANCEL = ChannelSymbol("TOO_LATE_TO_CANCEL")

@JvmField
internal val SEALED = ChannelSymbol("SEALED")

@JvmField
internal val FALSE_FLAG = ActiveState2(false)

@JvmField
internal val TRUE_FLAG = ActiveState2(true)

@JvmField
val ICON_RES_IDS = intArrayOf(
    2131035035,
    2131035036,
    2131035037,
    2131035038,
    2131035039,
    2131035040,
    2131035041
)

/**
 * A CompletionHolder yields its provider, any other value is returned as is; the cast to T is
 * unchecked, so a mismatch surfaces later where the result is used.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <T> unwrapValue(value: Any?): T =
    ((value as? CompletionHolder)?.provider ?: value) as T

fun Context.reportEvent(eventId: String , ext: HashMap<String, String>?) {
    when {
        // A null or empty map sends the bare event, so parameters are attached only when at least
        // one entry exists.
        ext.isNullOrEmpty() || ext.keys.isNullOrEmpty() ->  MobclickAgent.onEvent(this, eventId)
        else -> MobclickAgent.onEvent(this, eventId, ext)
    }
}

fun Context.reportEvent(eventId: String, bundle: Bundle?) {
    // Each value becomes its toString, so {count=3} gives {"count":"3"} and a null value becomes
    // "null"; an empty bundle yields an empty map and thus the bare event.
    val ext = when {
        bundle == null -> null
        else -> HashMap<String, String>()
            .also { map ->  bundle.keySet().forEach { map[it] = bundle.get(it).toString() } }
    }
    reportEvent(eventId, ext)
}

/**
 * Reports analytics events for callers that hold a context and a bundle of parameters.
 */
object EventReporter {
    /**
     * A null context skips reporting silently.
     */
    @JvmStatic
    fun reportEventWithBundle(context: Context?, eventId: String, bundle: Bundle?) {
        context?.reportEvent(eventId, bundle)
    }
}
