package com.ralvolio.translator

import android.content.Context
import android.net.Uri
import com.media.picker.bean.MediaFolder
import com.media.picker.bean.MediaInfo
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
    /**
     * Both default to null.
     */
    var projection: Array<String>? = null
    var sortOrder: String? = null
    val scope = n50.b(ys0.a() + rm0.a)
    var resultCallback: ((List<M>, List<MediaFolder>) -> Unit)? = null

    /**
     * 协程异常处理
     */
    val exceptionHandler = CoroutineErrorHandler()

    /**
     * B keeps every exception it receives; nothing is rethrown or logged.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(up.a.a), up {
        override fun B(context: CoroutineContext, exception: Throwable) {
            val coroutinesIgnore = exception is CancellationException
        }
    }
}
