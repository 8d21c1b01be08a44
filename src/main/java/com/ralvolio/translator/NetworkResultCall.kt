package com.ralvolio.translator

import com.ralvolio.translator.bean.Message
import com.ralvolio.translator.bean.TranslatorVipWrapper
import com.ralvolio.translator.bean.TranslatorWrapper
import okhttp3.Request

/**
 * Wraps a call so every outcome reaches the callback through onResponse as a TranslationResult.
 * This includes transport errors and payloads whose wrapper reports failure. The outer callback's
 * onFailure is never called.
 */
class NetworkResultCall<T>(
  private val proxyCall: RetrofitCall<T>,
  private val interceptor: ResponseInterceptor
) : RetrofitCall<TranslationResult<T>> {

  override fun enqueue(callback: NetworkCallback<TranslationResult<T>>) {
    proxyCall.enqueue(object : NetworkCallback<T> {
      override fun onFailure(call: RetrofitCall<T>, t: Throwable) {
        // A transport failure after cancellation is dropped, so the callback gets nothing at all.
        if (proxyCall.isCanceled()) return

        val exceptionFailure = TranslationResult.Failure.ExceptionFailure<T>(t)

        callback.onResponse(this@NetworkResultCall, ApiResponse.of(exceptionFailure))
      }

      override fun onResponse(call: RetrofitCall<T>, response: ApiResponse<T>) {
        // A response that arrives after cancellation is still delivered, but as an
        // ExceptionFailure with code -1.
        if (proxyCall.isCanceled()) {
          val exception =
            NetworkException(-1, AppContext.getString(2131821071))

          callback.onResponse(
            this@NetworkResultCall,
            ApiResponse.of(TranslationResult.Failure.ExceptionFailure<T>(exception))
          )
        } else {

          // Map the raw HTTP response to a result
          val result: TranslationResult<T> = try {
            // Only the HTTP status decides between Success and HttpFailure here; the body's own
            // success flag is checked below.
            if (response.raw.isSuccessful) {
              TranslationResult.Success(response)
            } else {
              TranslationResult.Failure.HttpFailure(response)
            }
          } catch (e: Throwable) {
            TranslationResult.Failure.ExceptionFailure(e)
          }

          if (result is TranslationResult.Success
            && result.data is TranslatorWrapper<*>
          ) {

            val dataWrapper = result.data as TranslatorWrapper<*>

            // HTTP succeeded but the wrapper reports failure, so its code and message become the
            // exception. A fixed text is used when the message is null. The return keeps the
            // callback to a single call.
            if (!dataWrapper.isSuccessful()) {

              val message: Message? = dataWrapper.message
              val exception = NetworkException(
                dataWrapper.code(),
                message?.messageInfo
                  ?: "Network unknown error"
              )

              callback.onResponse(
                this@NetworkResultCall,
                ApiResponse.of(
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

              // A failed VIP wrapper gives no code or message, so -1 and the fixed text are used.
              if (!data.isSuccessful()) {

                callback.onResponse(
                  this@NetworkResultCall,
                  ApiResponse.of(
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

          callback.onResponse(this@NetworkResultCall, ApiResponse.of(result))
        }
      }
    })
  }

  override fun cloneCall(): RetrofitCall<TranslationResult<T>> {
    return NetworkResultCall<T>(proxyCall.cloneCall(), interceptor)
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
