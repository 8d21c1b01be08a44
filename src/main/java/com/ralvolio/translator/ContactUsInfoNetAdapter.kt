/*
 * Fetches contact-us info through a lazily created Retrofit service and unwraps the typed result.
 * It returns the bean only when the request succeeded and the wrapper reports success with a
 * non-null result.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.ContactUsInfoBean
import com.ralvolio.translator.bean.TranslatorVipWrapper

class ContactUsInfoNetAdapter {
    private var api: TranslatorApi? = null
    suspend fun getContactUsInfo(): ContactUsInfoBean? {
        // The service is created on first use and reused afterwards, so later calls skip
        // Retrofit's proxy creation.
        if (api == null) {
            api = RetrofitHolder.instance.retrofit.create(TranslatorApi::class.java)
        }
        val remote = api?.fetchContactUsInfo()
        if (remote != null) {
            // Failures of either kind, and successful calls whose wrapper is unsuccessful or
            // empty, all end at the final null return.
            when (remote) {
                is TranslationResult.Success -> {
                    val data = if (remote.data.isSuccessful) {
                        remote.data.result
                    } else {
                        null
                    }
                    if (data != null) {
                        return data
                    }
                }

                is TranslationResult.Failure.ExceptionFailure -> {
                    remote.message
                }

                is TranslationResult.Failure.ServerFailure -> {
                    remote.body
                }
            }
        }
        return null
    }
}
