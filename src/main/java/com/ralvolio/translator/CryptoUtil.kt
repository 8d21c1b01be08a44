/*
 * Static helpers for AES and RSA encryption with lowercase hex output, SHA-1 hashing and Glide
 * image loading, plus a converter that turns a response body into its string. The encrypt methods
 * share lazily created Cipher and KeyFactory instances held in the companion. Each is synchronized
 * on the companion object, so two threads never init and use the same Cipher at once. Keys given
 * as strings are hex-decoded first. Each encrypt method returns null or whitespace-only input
 * unchanged and returns null when any step throws.
 */
package com.ralvolio.translator

import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import java.io.IOException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.ResponseBody

class CryptoUtil : Converter<Any, Any?> {

    companion object {
        /**
         * Created by the first encrypt call and reused after that; a Cipher keeps state between
         * init and doFinal, so sharing it relies on the synchronized encrypt methods.
         */
        @JvmField
        var aesCipher: Cipher? = null
        @JvmField
        var rsaCipher: Cipher? = null
        @JvmField
        var keyFactory: KeyFactory? = null

        /**
         * Shared instance for callers that need this class as a Converter; the class holds no
         * instance state.
         */
        @JvmField
        val converterInstance = CryptoUtil()

        private val HEX_DIGITS = "0123456789abcdef".toCharArray()

        /**
         * Same as encryptAes but takes raw key bytes; plain "AES" with no mode or padding uses the
         * provider's default transformation.
         */
        @JvmStatic
        @Synchronized
        fun encryptAesWithKey(data: String?, keyBytes: ByteArray?): String? {
            try {
                // Trimming drops every char up to space, so null and whitespace-only input come
                // back as given instead of being encrypted.
                if (data == null || data.trim { it <= ' ' }.isEmpty()) {
                    return data
                }
                // A null key throws here and a key of invalid AES length throws at init; the catch
                // turns either case into a null result.
                val spec = SecretKeySpec(keyBytes, "AES")
                if (aesCipher == null) {
                    aesCipher = Cipher.getInstance("AES")
                }
                val cipher = aesCipher!!
                cipher.init(Cipher.ENCRYPT_MODE, spec)
                // Kotlin's toByteArray encodes the string as UTF-8.
                val bytes = cipher.doFinal(data.toByteArray())
                return toHex(bytes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        @JvmStatic
        @Synchronized
        fun encryptAes(data: String?, keyStr: String?): String? {
            try {
                if (data == null || data.trim { it <= ' ' }.isEmpty()) {
                    return data
                }
                // A hex key such as "0f1a" decodes to the bytes 0x0f and 0x1a; an odd trailing
                // digit is dropped, and a null key throws into the catch.
                val keyBytes = decodeHex(keyStr!!.toByteArray())
                val spec = SecretKeySpec(keyBytes, "AES")
                if (aesCipher == null) {
                    aesCipher = Cipher.getInstance("AES")
                }
                val cipher = aesCipher!!
                cipher.init(Cipher.ENCRYPT_MODE, spec)
                val bytes = cipher.doFinal(data.toByteArray())
                return toHex(bytes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        // Hex-encodes the bytes using the shared digit table.
        @JvmStatic
        fun toHex(data: ByteArray): String {
            val HEX_CHAR_TABLE = HEX_DIGITS
            // Each byte becomes two chars, high nibble first, so byte 0xA5 (-91) becomes "a5".
            val out = CharArray(data.size shl 1)
            var i = 0
            var j = 0
            while (i < data.size) {
                // Masking before the shift keeps the sign extension of negative bytes out of the
                // table index.
                out[j++] = HEX_CHAR_TABLE[(0xF0 and data[i].toInt()) ushr 4]
                out[j++] = HEX_CHAR_TABLE[0x0F and data[i].toInt()]
                i++
            }
            return String(out)
        }

        @JvmStatic
        @Synchronized
        fun encryptRsa(data: String?, keyStr: String?): String? {
            try {
                if (data == null || data.trim { it <= ' ' }.isEmpty()) {
                    return data
                }
                // The key string must be the hex of an X.509-encoded public key; input longer than
                // one RSA block fails in doFinal and yields null.
                val keyBytes = decodeHex(keyStr!!.toByteArray())
                val pubKeySp = X509EncodedKeySpec(keyBytes)
                if (keyFactory == null) {
                    keyFactory = KeyFactory.getInstance("RSA")
                }
                val factory = keyFactory
                val publicKey = factory!!.generatePublic(pubKeySp)
                if (rsaCipher == null) {
                    rsaCipher = Cipher.getInstance("RSA")
                }
                val cipher = rsaCipher!!
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                val encrptyStrBytes = cipher.doFinal(data.toByteArray())
                return toHex(encrptyStrBytes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Gives the SHA-1 digest as 40 lowercase hex chars; a null array makes update throw
         * NullPointerException, which yields an empty string.
         */
        @JvmStatic
        @Synchronized
        fun hashBytes(data: ByteArray?): String {
            try {
                val messageDigest = MessageDigest.getInstance("SHA-1")
                messageDigest.update(data)

                return toHex(messageDigest.digest())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

            return ""
        }

        @JvmStatic
        fun loadImage(
            shapeableImageView: ShapeableImageView,
            path: Any,
            @DrawableRes localResErrorId: Int?
        ) {
            // Shows a transparent placeholder while loading; an error drawable is shown on failure
            // only when its id is given.
            Glide.with(shapeableImageView.context).load(
                path
            ).let { if (localResErrorId == null) it else it.error(localResErrorId) }
                .placeholder(R.drawable.ic_placeholder_transparent).into(
                    shapeableImageView
                )
        }

        /** Hex digits of a hex string's bytes, two per byte. */
        private fun decodeHex(hex: ByteArray): ByteArray =
            ByteArray(hex.size / 2) { i -> ((Character.digit(hex[2 * i].toInt(), 16) shl 4) + Character.digit(hex[2 * i + 1].toInt(), 16)).toByte() }
    }

    /**
     * The cast throws for anything but a ResponseBody; string() reads the whole body into memory
     * and closes it, so one body converts only once.
     */
    @Throws(IOException::class)
    override fun convert(value: Any): Any? {
        return (value as ResponseBody).string()
    }
}
