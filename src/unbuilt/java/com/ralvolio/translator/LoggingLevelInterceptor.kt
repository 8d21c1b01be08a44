package com.ralvolio.translator

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.locks.ReentrantLock

/**
 * APIs log their BODY by default.
 * [MethodMarker] or [HeadersOnlyLog] on an API method switches it to HEADERS only.
 */
abstract class LoggingLevelInterceptor(@JvmField val loggingInterceptor: HttpLoggingInterceptor) :
    Interceptor {

    private val levelLock = ReentrantLock()

    /**
     * The level is set on the shared logging interceptor just before each request, so each request
     * gets its own setting and a marked method does not leave HEADERS in place for later requests.
     */
    final override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val isHeadersOnlyLog = request.tag(ApiMethodTag::class.java)
            ?.method
            ?.getAnnotation(HeadersOnlyLog::class.java) != null
        val isMethodMarker = request.tag(ApiMethodTag::class.java)
            ?.method
            ?.getAnnotation(MethodMarker::class.java) != null
        // Either annotation is enough for HEADERS. A request with no ApiMethodTag logs BODY.
        val level = if (!isHeadersOnlyLog && !isMethodMarker) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.HEADERS
        }
        // The shared interceptor reads its level once before it proceeds. The lock is held only
        // until then, so another request cannot swap the level and calls still run in parallel.
        levelLock.lock()
        try {
            loggingInterceptor.level = level
            return loggingInterceptor.intercept(object : Interceptor.Chain by chain {
                override fun proceed(request: Request): Response {
                    if (levelLock.isHeldByCurrentThread) levelLock.unlock()
                    return chain.proceed(request)
                }
            })
        } finally {
            if (levelLock.isHeldByCurrentThread) levelLock.unlock()
        }
    }
}
