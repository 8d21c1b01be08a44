package com.ralvolio.translator.bean

/**
 * Envelope of the translation host: {"result": ..., "message": {"code", "messageInfo",
 * "serverTime"}}. Code 200 means success; any other code (or no message) is a failure whose
 * messageInfo explains it.
 */
class TranslatorWrapper<T>(
    val result: T? = null,
    val message: Message? = null
) {
    fun code(): Int = message?.code ?: -1

    fun isSuccessful(): Boolean = code() == 200

    override fun toString(): String = "TranslatorWrapper(result=$result, message=$message)"
}
