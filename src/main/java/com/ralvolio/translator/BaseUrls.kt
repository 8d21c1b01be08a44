package com.ralvolio.translator

/**
 * Where the app's servers are. When the system property `translator.base.url` is set, every
 * server URL the code names is pointed at that one server (the stand-in backend on this machine),
 * keeping its path; otherwise each URL stays as the code names it. A host whose stand-in is a server
 * of its own (the Youdao stream socket) is pointed at it by `translator.base.url.<host>`.
 */
object BaseUrls {

    const val SETTING = "translator.base.url"

    @JvmStatic
    fun of(url: String): String {
        val base = System.getProperty("$SETTING." + url.substringAfter("://").substringBefore('/'))
            ?: System.getProperty(SETTING) ?: return url
        val hostStart = url.indexOf("://") + 3
        val pathStart = url.indexOf('/', hostStart).takeIf { it >= 0 } ?: url.length
        return base.trimEnd('/') + url.substring(pathStart).ifEmpty { "/" }
    }
}
