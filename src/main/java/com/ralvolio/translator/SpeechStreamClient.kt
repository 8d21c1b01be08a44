/*
 * Streams audio chunks to a speech translation websocket and builds its signed, encrypted
 * connection URL. sendAudio forwards data only while session is set and in state 1. buildUrl must
 * run before mUrl is read, because mUrl is lateinit and assigned nowhere else here.
 */
package com.ralvolio.translator

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.AsrParams
import java.net.URLEncoder
import okio.ByteString.Companion.toByteString
import java.security.MessageDigest
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

class SpeechStreamClient(
    val context: Context,
    engineListener: AsrManager.EngineListener,
    val params: AsrParams
) : AsrEngine(engineListener) {

    var session: AsrSession? = null
    lateinit var mUrl: String
    val listener = AsrSocketListener(this)

    /**
     * Audio sent with no session, or in any state other than 1, is dropped silently.
     */
    override fun sendAudio(data: ByteArray) {
        val current = session
        if (current != null && current.state == 1) {
            current.sendPayload(data.toByteString())
        }
    }

    fun buildUrl() {
        // Seconds, not milliseconds. The same value goes into both the signed payload and curtime,
        // so the two match.
        val timestamp = System.currentTimeMillis() / 1000
        val salt = UUID.randomUUID().toString()

        // appKey, salt, time, package name and the hex digest of the first signature (empty if
        // there is none) are joined without separators, then hashed with SHA-256 into sign.
        val signPayloadString = params.appKey + salt + timestamp + context.packageName +
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            ).signatures!!
                .let { signatures ->
                    if (signatures.isNotEmpty()) {
                        MessageDigest.getInstance("")
                            .digest(signatures[0].toByteArray())
                            .joinToString("") { "%02x".format(it) }
                    } else {
                        ""
                    }
                }

        // Values are inserted without URL-encoding; the whole query is encrypted below rather than
        // sent in the clear.
        val query = "rate=${params.recordRate}" +
            "&channel=${params.channel}" +
            "&appKey=${params.appKey}" +
            "&from=${params.from}" +
            "" + params.to +
            "&version=v1" +
            "&sdkVersion=v1" +
            "&sign=${MessageDigest.getInstance("SHA-256").digest(signPayloadString.toByteArray()).joinToString("") { "%02x".format(it) }}" +
            "&signType=v4" +
            "&salt=$salt" +
            "&curtime=$timestamp" +
            "&format=${params.format}" +
            "&transPattern=${params.transPattern}" +
            "&osType=Android"

        // The query is DES-encrypted, Base64-encoded and passed as the s parameter. The key and IV
        // literals are hidden (blank) and padded to DES's 8 bytes.
        val keySpec = DESKeySpec("".toByteArray().copyOf(8))
        val key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec)
        // PKCS5 padding rounds up to 8-byte blocks; for example, a 300-byte query gives 304 bytes
        // of ciphertext.
        val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        val iv = IvParameterSpec("".toByteArray().copyOf(8))
        cipher.init(Cipher.ENCRYPT_MODE, key, iv)

        val base64 = Base64.encodeToString(
            cipher.doFinal(query.toByteArray()),
            Base64.NO_WRAP
        )
        // NO_WRAP above keeps the Base64 on one line, and this encoding escapes its "+", "/" and
        // "=" so they survive as a query value.
        val encoded = URLEncoder.encode(base64, "UTF-8")
        mUrl = BaseUrls.of("wss://openapi.youdao.com/stream_speech_trans?s=$encoded")
    }
}
