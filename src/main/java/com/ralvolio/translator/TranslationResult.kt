/*
 * Wraps the outcome of a Retrofit call as a sealed result. Success holds a Response,
 * ExceptionFailure holds a thrown Throwable, and ServerFailure holds an error Response. Each
 * derived value is computed lazily on first access and then reused.
 */
package com.ralvolio.translator

import androidx.core.net.ParseException
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Outcome of a service call: [Success] or [Failure].
 */
sealed class TranslationResult<out T> {
    /**
     * Represent success response
     */
    class Success<T>(val response: Response<T>) : TranslationResult<T>() {
        val data by lazy {
            // Throws NullPointerException when the response has no body. Because lazy caches
            // nothing on failure, every later access throws again.
            response.body()!!
        }

        val code by lazy {
            response.code()
        }
        val headers by lazy {
            response.headers()
        }
        val url by lazy {
            response.raw().request.url.toString()
        }
    }

    /**
     * Represent error response
     */
    sealed class Failure<out T> : TranslationResult<T>() {

        /**
         * Represent a failure caused by a thrown exception
         * @property exception The thrown exception
         */
        data class ExceptionFailure<out T>(val exception: Throwable) :
            Failure<T>() {

            val message: String by lazy {
                // The first matching branch wins. For example, an UnknownHostException gives
                // "Network connection failed", and Retrofit's HttpException is reported the same
                // way.
                when (exception) {
                    is ConnectException,
                    is UnknownHostException,
                    is SocketException,
                    is HttpException -> {
                        "Network connection failed"
                    }
                    is SSLHandshakeException -> {
                        "SSL Certificate validation failed"
                    }
                    is JSONException,
                    is ParseException,
                    is JsonParseException -> {
                        "JSON Failed to parse packet"
                    }
                    is SocketTimeoutException -> {
                        "Connection timed out"
                    }
                    is NetworkException -> {
                        // A NetworkException supplies its own errorMessage instead of a fixed
                        // text.
                        exception.errorMessage
                    }
                    else -> {
                        "Unknown error"
                    }
                }
            }

            /**
             * Overrides the data class default so the text shows only the exception.
             */
            override fun toString(): String = "Exception(exception=$exception)"
        }

        /**
         * Represent an error response from the server
         * @property response Response object
         */
        data class ServerFailure<T>(val response: Response<T>) : Failure<T>() {
            val body: String by lazy {
                // Reading errorBody consumes its stream, so caching the string lets body be read
                // more than once. A missing error body yields an empty string.
                response.errorBody()?.string() ?: ""
            }
            val code: Int by lazy {
                response.code()
            }

            val headers by lazy {
                response.headers()
            }
            val url: String by lazy {
                // The URL comes from the raw OkHttp request behind the response.
                response.raw().request.url.toString()
            }

            override fun toString(): String = "ServerError(response=$response)"
        }
    }
}
