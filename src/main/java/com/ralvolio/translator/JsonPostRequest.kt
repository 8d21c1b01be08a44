package com.ralvolio.translator

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

/**
 * A JSON request: execute(method) sends body (a JSONObject or JSONArray; none for GET) to url and
 * blocks until the answer is in, so it runs off the main thread (DispatchRunnable4 case 1). The
 * JSON answer, or error code 0 through errorHandler (TaskRunnable2 case 0), reaches callback on
 * the main thread.
 */
class JsonPostRequest(private val url: String, private val body: Any, private val callback: ResultCallback) {

    interface ResultCallback {
        fun onError(errorCode: Int)

        fun onSuccess(response: JSONObject)
    }

    /** Hands an error code to the request's callback. */
    class ErrorHandler(private val callback: ResultCallback) {
        fun notifyError(errorCode: Int) = callback.onError(errorCode)
    }

    val errorHandler = ErrorHandler(callback)

    fun execute(method: String) {
        try {
            val requestBody = if (method == "GET") null else body.toString().toRequestBody(JSON)
            val request = Request.Builder().url(url).method(method, requestBody).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                val answer = JSONObject(response.body!!.string())
                MainThreadHandler.mainHandler.post { callback.onSuccess(answer) }
            }
        } catch (e: Exception) {
            MainThreadHandler.mainHandler.post(TaskRunnable2(this, e, 0))
        }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val client = OkHttpClient()
    }
}
