/*
 * Logger for ApiLoggingInterceptor. For BODY-level messages while AppLogger debugging is on, it
 * reformats JSON with four-space indentation and splits the result into lines.
 */
package com.ralvolio.translator

import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LogWriter(val config: LogParams) : ApiLoggingInterceptor.MessageLogger {
    override fun log(level: HttpLoggingInterceptor.Level, message: String) {
        when (level) {
            HttpLoggingInterceptor.Level.BODY -> {
                val tag = config.tag
                if (AppLogger.debugEnabled.value) {
                    var msg = message
                    try {
                        // Only a leading { or [ triggers JSON parsing. Text that fails to parse
                        // stays as it was, because the JSONException is swallowed.
                        msg = if (msg.startsWith("{")) JSONObject(msg).toString(4) else if (msg.startsWith("[")) JSONArray(msg).toString(4) else msg
                    } catch (e: JSONException) {
                    }
                    val lineSeparate = AppLogger.lineSeparator
                    // lineSeparator is used as a regex. dropLastWhile removes trailing empty
                    // pieces, so a trailing separator adds no empty line.
                    for (line in msg.split(lineSeparate.toRegex()).dropLastWhile { it.isEmpty() }) {
                        if (AppLogger.debugEnabled.value) {
                        }
                    }
                }
            }
            else -> {
                val tag = config.tag
                if (AppLogger.debugEnabled.value) {
                }
            }
        }
    }
}
