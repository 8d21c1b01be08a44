/*
 * Wraps the translation HTTP API in two suspend calls, one for a single text and one for a list of
 * texts. Each call turns the TranslationResult into exactly one onComplete or onFailure callback.
 * Both calls create the shared TranslatorApi2 from RetrofitHolder on first use and reuse it
 * afterwards. A success with a null result or no translations reports code -1, and server failures
 * pass the server's code. Exceptions pass a NetworkException status code, or -1 for any other
 * exception. A null result from the API reports -1 with ErrorCodes.UNKNOWN.
 */
package com.ralvolio.translator

import com.ralvolio.translator.bean.TextTranslatorBean
import com.ralvolio.translator.bean.TextTranslatorListBean
import com.ralvolio.translator.bean.TextTranslatorListRequestBody
import com.ralvolio.translator.bean.TextTranslatorListRequestParams
import com.ralvolio.translator.bean.TextTranslatorRequestBody
import com.ralvolio.translator.bean.TextTranslatorRequestParams
import com.ralvolio.translator.bean.TranslatorResultBean
import com.ralvolio.translator.bean.TranslatorWrapper
import android.util.Log
import kotlin.collections.first

class TranslatorNetAdapter {

    /**
     * Stays null until the first translate or translateList call, then is kept for every later
     * call.
     */
    private var api: TranslatorApi2? = null

    /**
     * 单文本翻译
     */
    suspend fun translate(
        textTranslatorRequestParams: TextTranslatorRequestParams,
        onComplete: (TextTranslatorBean) -> Unit,
        onFailure: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        if (api == null) {
            api = RetrofitHolder.instance.retrofit.create(TranslatorApi2::class.java)
        }

        Log.i(TAG, "translate text: ${textTranslatorRequestParams.targetCode} ${textTranslatorRequestParams.sourceCode}")
        // Language codes are logged at info level, but the text itself only at debug level.
        Log.d(TAG, "translate text: ${textTranslatorRequestParams.content}")

        // The result is nullable. A null result falls through to the UNKNOWN branch at the end of
        // the when.
        val result: TranslationResult<TranslatorWrapper<TranslatorResultBean?>?>? = api?.translate(
            TextTranslatorRequestBody(
                source = textTranslatorRequestParams.sourceCode,
                target = textTranslatorRequestParams.targetCode,
                textList = textTranslatorRequestParams.content
            )
        )
        when (result) {
            is TranslationResult.Success -> {

                // The wrapper and its result can each be null. Either case gives a failure with
                // code -1 and NET_EXCEPTION.
                val translatorResultBean = result.data?.result

                if (translatorResultBean == null) {
                    onFailure(-1, ErrorCodes.NET_EXCEPTION)
                } else {
                    if (translatorResultBean.translations.isNotEmpty()) {
                        // Only the first translation is used even if several are returned. It is
                        // paired with the original request content in the bean.
                        translatorResultBean.translations.first().let {
                            Log.d(TAG, it.translatedText)
                            onComplete(
                                TextTranslatorBean(
                                    it.translatedText,
                                    textTranslatorRequestParams.content
                                )
                            )
                        }
                    } else {
                        onFailure(-1, ErrorCodes.NET_EXCEPTION)
                    }
                }
            }

            is TranslationResult.Failure.ServerFailure -> {
                // The server's code is passed through with a NET_ERROR message, and the log is
                // written after the callback.
                onFailure(result.code, ErrorCodes.NET_ERROR)
                Log.e(TAG, "translate onFailure:$result")
            }

            is TranslationResult.Failure.ExceptionFailure -> {
                // A NetworkException supplies its status code and its message, or an empty string
                // when the message is null. Any other exception becomes -1 with NET_EXCEPTION.
                if (result.exception is NetworkException) {
                    onFailure((result.exception as NetworkException).statusCode, result.exception.message ?: "")
                } else {
                    onFailure(-1, ErrorCodes.NET_EXCEPTION)
                }
                Log.e(TAG, result.message, result.exception)
            }

            null -> {
                onFailure(-1, ErrorCodes.UNKNOWN)
            }
        }
    }

    /**
     * 文本列表翻译
     */
    suspend fun translateList(
        textTranslatorRequestParams: TextTranslatorListRequestParams,
        onComplete: (TextTranslatorListBean) -> Unit,
        onFailure: (errorCode: Int, errorMsg: String) -> Unit
    ) {
        if (api == null) {
            api = RetrofitHolder.instance.retrofit.create(TranslatorApi2::class.java)
        }


        // Builds the same request shape as translate but sends it to listKeys, with the whole
        // content as textList.
        val result: TranslationResult<TranslatorWrapper<TranslatorResultBean?>?>? = api?.listKeys(
            TextTranslatorListRequestBody(
                source = textTranslatorRequestParams.sourceCode,
                target = textTranslatorRequestParams.targetCode,
                textList = textTranslatorRequestParams.content
            )
        )
        when (result) {
            is TranslationResult.Success -> {
                val translatorResultBean = result.data?.result

                // Unlike translate, a missing result or an empty translation list is reported as
                // TRANS_CONTENT_NULL rather than NET_EXCEPTION.
                if (translatorResultBean == null) {
                    onFailure(-1, ErrorCodes.TRANS_CONTENT_NULL)
                } else {
                    val translations = translatorResultBean.translations
                    if (translations.isNotEmpty()) {
                        Log.d(TAG, "translateList:  $translations")
                        // Every translated text is collected in the order returned, so two
                        // translations give a two-item list. The count is not compared with the
                        // input content.
                        val targetList = ArrayList<String>()
                        translations.forEach {
                            targetList.add(it.translatedText)
                        }
                        onComplete(
                            TextTranslatorListBean(
                                targetList,
                                textTranslatorRequestParams.content
                            )
                        )
                    } else {
                        onFailure(-1, ErrorCodes.TRANS_CONTENT_NULL)
                    }
                }
            }

            is TranslationResult.Failure.ServerFailure -> {
                // Here the log is written before the callback, the reverse of the order in
                // translate.
                Log.e(TAG, "translateList onFailure:$result")
                onFailure(result.code, ErrorCodes.NET_ERROR)
            }

            is TranslationResult.Failure.ExceptionFailure -> {
                if (result.exception is NetworkException) {
                    onFailure((result.exception as NetworkException).statusCode, result.exception.message ?: "")
                } else {
                    onFailure(-1, ErrorCodes.NET_EXCEPTION)
                }
                Log.e(TAG, result.message, result.exception)
            }

            null -> {
                onFailure(-1, ErrorCodes.UNKNOWN)
            }
        }
    }

    companion object {
        private const val TAG = "TranslatorNetAdapter"
    }

}
