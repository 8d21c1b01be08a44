/*
 * Top-level helpers for buffering sinks and sources, wrapping sockets and streams, formatting cent
 * amounts, drawing drawables, checking permissions and running a suspend block on a continuation.
 * getClient shares cachedService, creating it on the first call while synchronized.
 */
package com.ralvolio.translator

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.net.Socket
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@JvmField
var cachedService: MsProviderFactory? = null

fun Sink.bufferSink(): BufferedSinkWrapper {
    return BufferedSinkWrapper(this)
}

fun ByteSource.bufferSource(): BufferedSourceImpl {
    return BufferedSourceImpl(this)
}

/**
 * Parses whole cents and divides by 100 exactly: "12345" gives "123.45" and "5" gives "0.05". Null
 * or empty returns "", and a non-numeric string throws NumberFormatException.
 */
fun formatCents(str: String?): String {
    if (TextUtils.isEmpty(str)) return ""
    val value = BigDecimal.valueOf(java.lang.Long.parseLong(str!!))
    val res = value.divide(BigDecimal(100))
    return res.toPlainString()
}

fun Drawable.drawAt(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
    setBounds(left, top, right, bottom)
    draw(canvas)
}

/**
 * True only when there is a cause and the message contains "getsockname failed". A null message
 * gives false.
 */
fun AssertionError.isGSNFE(): Boolean =
    cause != null && message?.contains("getsockname failed") ?: false

/**
 * Alternates characters, starting with str1, which must be as long as str2 or one longer: ("ace",
 * "bd") gives "abcde". Any other length difference throws IllegalArgumentException.
 */
fun interleave(str1: String, str2: String): String {
    val diff = str1.length - str2.length
    require(diff in 0..1) { "Invalid input received" }
    val stringBuilder = StringBuilder(str1.length + str2.length)
    for (it in 0 until str1.length) {
        stringBuilder.append(str1[it])
        if (str2.length > it) stringBuilder.append(str2[it])
    }
    return stringBuilder.toString()
}

/**
 * An ExceptionResult becomes a failed Result carrying its exception. Any other value, null
 * included, becomes a success.
 */
fun Any?.getResult(): Result<Any?> =
    if (this is ExceptionResult) Result.failure(exception) else Result.success(this)

@Throws(IOException::class)
fun Socket.sink(): Sink {
    val timeout = SocketAsyncTimeout(this)
    return timeout.sink(OutputStreamSink(outputStream, timeout))
}

fun InputStream.source(): InputStreamSource = InputStreamSource(this, Timeout())

@Throws(IOException::class)
fun Socket.source(): ByteSource {
    val timeout = SocketAsyncTimeout(this)
    return timeout.source(InputStreamSource(inputStream, timeout))
}

@Suppress("UNCHECKED_CAST")
fun StackFrameContinuation.runSafely(
    context: StackFrameContinuation,
    block: suspend StackFrameContinuation.() -> Any?
): Any? {
    // Calls the suspend block directly, with context as receiver and this as continuation. A
    // thrown Throwable becomes an ExceptionResult instead of propagating. The suspended marker
    // passes straight back; any other value goes to resumeWithValue, where
    // COMPLETING_WAITING_CHILDREN also counts as suspended and an ExceptionResult is rethrown.
    val invoke = try {
        (block as Function2<StackFrameContinuation, StackFrameContinuation, Any?>).invoke(context, this)
    } catch (e: Throwable) {
        ExceptionResult(false, e)
    }
    return when (invoke) {
        COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> when (val finished = resumeWithValue(invoke)) {
            MoshiSetters.COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            is ExceptionResult -> throw finished.exception
            else -> MoshiSetters.getSuspendedState(finished)
        }
    }
}

@Synchronized
fun MlKitLoggingOptions.getClient(): BarcodeModuleLoader {
    if (cachedService == null) {
        cachedService = MsProviderFactory()
    }
    return cachedService!!.create(this) as BarcodeModuleLoader
}

fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
