/*
 * Holds helpers that share no state: parse a response body as an integer, AES-encrypt a string to
 * hex, read a view's margin layout params and check a parallelism level.
 */
package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import okhttp3.ResponseBody

object ResponseIntegerConverter : Converter<ResponseBody, Int?> {

    override fun convert(input: ResponseBody): Int? {
        // Reads the whole body as text, so "42" gives 42; a non-numeric body throws
        // NumberFormatException.
        return input.string().toInt()
    }

    fun encryptAes(str: String): String? {
        val keySpec = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(), "AES")
        // ECB with PKCS5 padding rounds output up to whole 16-byte blocks, so a 5-byte input gives
        // 16 bytes and 32 hex characters.
        val instance = Cipher.getInstance("AES/ECB/PKCS5Padding")
        instance.init(Cipher.ENCRYPT_MODE, keySpec)
        val doFinal = instance.doFinal(str.toByteArray(charset("utf-8")))
        return if (doFinal == null) {
            null
        } else {
            // 转为十六进制字符串
            val builder = StringBuilder(doFinal.size shl 1)
            for (b in doFinal) {
                val hexDigits = HexEncoder.hexChars
                // Each byte gives two characters, high nibble first; a byte 0xAB uses hexChars[10]
                // then hexChars[11].
                builder.append(hexDigits[(b.toInt() and 0xf0) shr 4])
                builder.append(hexDigits[b.toInt() and 0xf])
            }
            builder.toString()
        }
    }

    fun getMarginLayoutParams(view: View): ViewGroup.MarginLayoutParams? {
        // A safe cast, so layout params that are not margin params, or are absent, give null
        // instead of throwing.
        return view.layoutParams as? ViewGroup.MarginLayoutParams
    }

    fun checkParallelism(parallelism: Int) {
        // Zero or a negative level throws IllegalArgumentException with the value in the message.
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }



}
