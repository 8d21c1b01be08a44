/*
 * Fetches a device open id on the IO dispatcher, saves it to preferences on success, and reports
 * the outcome through optional callbacks. Any exception from the request becomes a null result,
 * which is handled as a failure.
 */
package com.ralvolio.translator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.ralvolio.translator.bean.TranslatorVipWrapper

class OpenIdLoader(
    private val onSuccess: ((String) -> Unit)?,
    private val onFailure: (() -> Unit)?
) {
    suspend fun load() {
        val result = withContext(Dispatchers.IO) { OpenIdRequest.send() }
        var consumed = false
        if (result != null) {
            if (result.isSuccessful) {
                // The id is stored before any callback runs, even when no success callback is
                // given.
                PrefsHolder.putString(PrefsHolder.KEY_DEVICE_OPEN_ID, result.result as String)
                onSuccess?.let {
                    it(result.result as String)
                    consumed = true
                }
            } else {
                // Setting consumed here stops the final check from calling onFailure a second
                // time.
                onFailure?.let {
                    it()
                    consumed = true
                }
            }
        }
        // Nothing handled the result, so it is reported as a failure
        if (!consumed) onFailure?.invoke()
    }

    private object OpenIdRequest {
        suspend fun send(): TranslatorVipWrapper<String>? {
            return try {
                val service by LazyServiceHolder.serviceLazy
                service.fetchVisitor()
            } catch (e: Exception) {
                null
            }
        }
    }
}
