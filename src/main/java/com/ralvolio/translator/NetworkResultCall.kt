/*
 * Adapts a Retrofit Call<T> into a Call<TranslationResult<T>>. Transport errors, error statuses
 * and failure flags in the body all reach the caller's onResponse as a successful Response that
 * wraps a result. The wrapped call does the real work: cancel, timeout, request and isExecuted
 * forward to it, and clone wraps a clone of it. Only enqueue is supported.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.Message
import com.ralvolio.translator.bean.TranslatorVipWrapper
import com.ralvolio.translator.bean.TranslatorWrapper
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkResultCall<T>(
  private val proxyCall: Call<T>,
  private val interceptor: ResultCallHandler
) : Call<TranslationResult<T>> {

  override fun enqueue(callback: Callback<TranslationResult<T>>) {
    proxyCall.enqueue(object : Callback<T> {
      override fun onFailure(call: Call<T>, t: Throwable) {
        // A failure after cancel is dropped, so the callback is never called at all.
        if (proxyCall.isCanceled()) return

        val exceptionFailure = TranslationResult.Failure.ExceptionFailure<T>(t)

        callback.onResponse(this@NetworkResultCall, Response.success(exceptionFailure))
      }

      override fun onResponse(call: Call<T>, response: Response<T>) {
        // A response that arrives after cancel still reaches the callback, but as an
        // ExceptionFailure with code -1 instead of the data.
        if (proxyCall.isCanceled()) {
          val exception =
            NetworkException(-1, AppContextHolder.getString(2131821071))

          callback.onResponse(
            this@NetworkResultCall,
            Response.success(TranslationResult.Failure.ExceptionFailure<T>(exception))
          )
        } else {

          // Map the raw HTTP response to a result
          val result: TranslationResult<T> = try {
            // Only the HTTP status decides between Success and ServerFailure here; the body's own
            // success flag is checked below.
            if (response.isSuccessful) {
              TranslationResult.Success(response)
            } else {
              TranslationResult.Failure.ServerFailure(response)
            }
          } catch (e: Throwable) {
            // Anything thrown while building the result becomes an ExceptionFailure rather than
            // escaping the callback.
            TranslationResult.Failure.ExceptionFailure(e)
          }

          if (result is TranslationResult.Success
            && result.data is TranslatorWrapper<*>
          ) {

            val dataWrapper = result.data as TranslatorWrapper<*>

            // A 2xx response whose wrapper reports failure becomes an ExceptionFailure. It carries
            // the wrapper's code and message text, or a generic message when the message is null.
            // The return skips the final delivery.
            if (!dataWrapper.isSuccessful()) {

              val message: Message? = dataWrapper.message
              val exception = NetworkException(
                dataWrapper.code(),
                message?.messageInfo
                  ?: "Network unknown error"
              )

              callback.onResponse(
                this@NetworkResultCall,
                Response.success(
                  TranslationResult.Failure.ExceptionFailure<T>(
                    exception
                  )
                )
              )
              return
            }
          } else if (result is TranslationResult.Success) {
            if (result.data is TranslatorVipWrapper<*>) {

              val data = result.data as TranslatorVipWrapper<*>

              // The VIP wrapper gets the same check, but its failure always carries code -1 and
              // the generic message.
              if (!data.isSuccessful()) {

                callback.onResponse(
                  this@NetworkResultCall,
                  Response.success(
                    TranslationResult.Failure.ExceptionFailure<T>(
                      NetworkException(
                        -1,
                        "Network unknown error"
                      )
                    )
                  )
                )
                return
              }
            }
          }

          // Reached for ServerFailure, ExceptionFailure, and any Success whose data passed the
          // wrapper checks or is neither wrapper type.
          callback.onResponse(this@NetworkResultCall, Response.success(result))
        }
      }
    })
  }

  override fun clone(): Call<TranslationResult<T>> {
    return NetworkResultCall<T>(proxyCall.clone(), interceptor)
  }

  override fun execute(): Response<TranslationResult<T>> {
    // Callers must go through enqueue.
    throw UnsupportedOperationException("NetworkResultCall only supports enqueue")
  }

  override fun isExecuted(): Boolean {
    return proxyCall.isExecuted
  }

  override fun timeout(): Timeout {
    return proxyCall.timeout()
  }

  override fun cancel() {
    proxyCall.cancel()
  }

  override fun isCanceled(): Boolean {
    return proxyCall.isCanceled()
  }

  override fun request(): Request {
    return proxyCall.request()
  }
}
