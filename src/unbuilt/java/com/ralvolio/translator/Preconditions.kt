/*
 * Groups static guard helpers that throw IllegalStateException, IllegalArgumentException or
 * NullPointerException when a condition fails, plus a URL host extractor and two provider
 * implementations. The object keeps no state, and each guard returns nothing, so callers use the
 * guards only for the exception they throw. getHostFromUrl gives the host of an http or https
 * address and an empty string for any other non-empty input. getDividerPosition turns a divider's
 * place in a grid into a pixel offset, and createModule hands out a new executor on each call.
 */
package com.ralvolio.translator

import android.annotation.TargetApi
import android.os.Looper
import android.text.TextUtils
import android.webkit.URLUtil

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.annotation.Px

import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

import kotlin.math.roundToInt

import org.checkerframework.checker.nullness.qual.EnsuresNonNull

object Preconditions : DividerOffsetProvider, ModuleProvider {
    /**
     * Compares the calling thread's Looper with the receiver's looper; a thread with no Looper
     * always fails and is named "null current looper" in the message.
     */
    @JvmStatic
    fun LooperHandler.checkMainThread() {
        val currentLooper = Looper.myLooper()
        if (currentLooper != looper) {
            val currentThreadName = "null current looper".takeIf { currentLooper == null } ?: currentLooper!!.thread.name
            val handlerThreadName = looper.thread.name
            // 36 is the fixed text length: 18 for "Must be called on ", 17 for " thread, but got "
            // and 1 for ".".
            val errorMessage = StringBuilder(36 + handlerThreadName.length + currentThreadName.length)
                .append("Must be called on ").append(handlerThreadName)
                .append(" thread, but got ").append(currentThreadName).append(".")
                .toString()
            throw IllegalStateException(errorMessage)
        }
    }
    @TargetApi(9)
    @JvmStatic
    fun getHostFromUrl(url: String?): String? {
        var result: String? = url
        // Null or empty input skips parsing and is returned unchanged, so the caller gets back
        // null or an empty string.
        if (TextUtils.isEmpty(url)) {
            val pattern: Pattern = LogCenter.pattern
            if (!TextUtils.isEmpty("url is null")) {
                TextUtils.isEmpty("url is null")
            }
        } else {
            try {
                if (!URLUtil.isNetworkUrl(url)) {
                    LogCenter.log("url don't starts with http or https")
                    result = ""
                } else {
                    val noTink = url!!.replace("([\\\\#])".toRegex(), "/")
                    val host = URL(noTink).host
                    result = host
                }
            } catch (ex: MalformedURLException) {
                LogCenter.log("getHostByURI error  " + "MalformedURLException : " + ex.message)
                result = ""
            }
        }
        return result
    }
    @EnsuresNonNull("#1")
    @NonNull
    @JvmStatic
    fun requireNonEmpty(@NonNull message: String, string: String?) {
        if (TextUtils.isEmpty(string)) {
            throw IllegalArgumentException(message)
        }
    }
    @EnsuresNonNull("#1")
    @NonNull
    @JvmStatic
    fun checkNotNull(@Nullable reference: Any?) {
        if (reference == null) {
            throw NullPointerException("null reference")
        }
    }
    @EnsuresNonNull("#1")
    @NonNull
    @JvmStatic
    fun checkNotNullWithMessage(@NonNull reference: Any?, errorMessage: String) {
        if (reference == null) {
            throw NullPointerException(errorMessage)
        }
    }
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }
    @JvmStatic
    fun checkStateWithMessage(expression: Boolean, errorMessage: String) {
        if (!expression) {
            throw IllegalStateException(errorMessage)
        }
    }
    @Px
    override fun getDividerPosition(
        layoutInfo: GridInfo,
        divider: ItemDivider,
        dividerSide: Placement,
        positionOffset: Int
    ): Int {
        // Dividers on any outer edge take the full offset.
        if (divider.isAtTopEdge() || divider.isAtEnd() || divider.isAtLeadingEdge() || divider.isAtStart()) {
            return positionOffset
        }
        val orientation = layoutInfo.orientation
        if (orientation.isVertical && dividerSide == Placement.TOP ||
            orientation.isHorizontal && dividerSide == Placement.START
        ) {
            return 0
        }
        if (orientation.isVertical && dividerSide == Placement.BOTTOM ||
            orientation.isHorizontal && dividerSide == Placement.END
        ) {
            return positionOffset
        }
        // Only reached when the side runs across the orientation, such as START or END in a
        // vertical grid. There the offset is split by span.
        val span = when (dividerSide) {
            Placement.TOP -> divider.accumulatedSpan()
            Placement.START -> divider.accumulatedSpan() - 1
            Placement.BOTTOM -> divider.accumulatedSpan()
            Placement.END -> divider.accumulatedSpan() - 1
        }
        val spanCount = layoutInfo.spanCount
        // Example: spanCount 3 and offset 12 give itemRatio 4 and positionRatio 8. END with
        // accumulatedSpan 2 then gives 8 - 4 = 4.
        val itemRatio: Float = positionOffset.toFloat() / spanCount
        val positionRatio: Float = (spanCount - 1) * itemRatio
        val position = when (dividerSide) {
            Placement.TOP -> span * itemRatio
            Placement.START -> span * itemRatio
            Placement.BOTTOM -> span * itemRatio
            Placement.END -> positionRatio - itemRatio * span
        }
        var posInt = position.toInt()
        // An exact half is rounded down for TOP and START and up for BOTTOM and END; for example,
        // offset 10 and spanCount 4 give itemRatio 2.5, so END with accumulatedSpan 1 gives 7.5,
        // which becomes 8, and START with accumulatedSpan 2 gives 2.5, which becomes 2.
        posInt =
            if (position == (posInt * 2 + 1).toFloat() / 2) {
                if (dividerSide == Placement.TOP || dividerSide == Placement.START) posInt else posInt + 1
            } else {
                position.roundToInt()
            }
        return posInt
    }
    override fun createModule(ownerViewModel: ValueContext): Any {
        // Each call returns a new SerialExecutor.
        return SerialExecutor()
    }
}
