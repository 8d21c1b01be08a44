/*
 * Wraps another Call.Factory. A request carrying the MyNewBaseUrlName header has its
 * scheme-and-host prefix replaced by the base URL a subclass derives from that header, and the
 * header is dropped. Other requests, and requests whose derived base URL is empty, pass through
 * unchanged.
 */
package com.ralvolio.translator

import android.text.TextUtils
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

abstract class BaseUrlCallFactory(val delegate: Call.Factory) : Call.Factory {
    final override fun newCall(request: Request): Call {
        val baseUrlHeader = request.header("MyNewBaseUrlName")
        if (baseUrlHeader != null) {
            val newBaseUrl = resolveBaseUrl(baseUrlHeader, request)
            if (!TextUtils.isEmpty(newBaseUrl)) {
                var urlStr = request.url.toString()
                val schemeHost = request.url.resolve("/")!!.toString()
                urlStr = urlStr.replace(schemeHost, newBaseUrl)
                val newUrl = urlStr.toHttpUrl()
                val newRequest = request.newBuilder().url(newUrl).removeHeader("MyNewBaseUrlName").build()
                return delegate.newCall(newRequest)
            }
        }
        return delegate.newCall(request)
    }

    abstract fun resolveBaseUrl(headerValue: String, request: Request): String
}
