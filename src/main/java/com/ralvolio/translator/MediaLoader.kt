/*
 * Base for loaders that query media from a content Uri. Subclasses get the Uri, an optional
 * projection and sort order, an IO coroutine scope and a handler for coroutine failures, and
 * deliver results through resultCallback as a list of media items plus a list of folders.
 */
package com.ralvolio.translator

import android.content.Context
import android.net.Uri
import android.util.Log
import com.media.picker.bean.MediaFolder
import com.media.picker.bean.MediaInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 媒体加载器抽象类
 * context: 上下文
 * uri: 映射Uri
 */
abstract class MediaLoader<M : MediaInfo>(
    val context: Context,
    val uri: Uri
) {
    var projection: Array<String>? = null
    var sortOrder: String? = null
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope and its other
     * children, and all work runs on the IO dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var resultCallback: ((List<M>, List<MediaFolder>) -> Unit)? = null

    /**
     * 协程异常处理
     */
    val exceptionHandler = CoroutineErrorHandler()

    /**
     * handleException rethrows nothing; every failure other than cancellation is logged.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is the normal way a job or scope stops, so it is not treated as a
            // loading error.
            val coroutinesIgnore = exception is CancellationException
            if (!coroutinesIgnore) {
                Log.e("MediaLoader", "Media loading failed", exception)
            }
        }
    }
}
