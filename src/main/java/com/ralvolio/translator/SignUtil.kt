/*
 * Groups standalone static helpers, marked @JvmStatic so Java callers can reach them, for unit
 * conversion, money formatting, device detection, hashing, encryption and navigation. None of them
 * shares state, and isTablet builds on getSystemProperty. Several catch their own failures and
 * return a fallback instead, such as an empty string, false, the raw input or null.
 */
package com.ralvolio.translator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import com.base.subscribe.SubInitManager
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import java.io.Closeable
import java.io.IOException
import java.math.BigDecimal
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

abstract class SignUtil {
    companion object {

        @JvmStatic
        fun dpToPx(dp: Int): Int {
            // The app context's display metrics are used, so the result follows the device
            // density; at density 2.0, 16 dp gives 32 px, truncated toward zero by toInt.
            val density = SubInitManager.getAppContext().resources.displayMetrics
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(), density
            ).toInt()
        }

        @JvmStatic
        fun getSystemProperty(context: Context): String {
            val characteristics = try {
                // android.os.SystemProperties is not public API, so the class is loaded and its
                // get(String) method called by reflection.
                val systemProperties = context.classLoader.loadClass("android.os.SystemProperties")
                systemProperties.getMethod("get", String::class.java)
                    .invoke(systemProperties, "ro.build.characteristics") as String
            } catch (e: IllegalArgumentException) {
                // IllegalArgumentException is rethrown; any other failure, such as the class or
                // method not being found, yields an empty string.
                throw e
            } catch (e: Exception) {
                ""
            }


            return characteristics
        }

        @JvmStatic
        fun centsToYuan(cents: String?): String {
            if (TextUtils.isEmpty(cents)) {
                return ""
            }
            // A null or empty input gives an empty string; otherwise the value is parsed as whole
            // cents and divided by 100, so "12345" becomes "123.45" and "100" becomes "1".
            return BigDecimal.valueOf(cents!!.toLong())
                .divide(BigDecimal(100)).toPlainString()
        }

        @JvmStatic
        fun startPhoneLoginActivity(context: Context, bundle: Bundle) {
            val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun isTablet(context: Context): Boolean {
            return try {
                // True when the build characteristics string contains "tablet"; any exception from
                // the lookup gives false.
                getSystemProperty(context).contains("tablet")
            } catch (e: Exception) {
                false
            }
        }


        @JvmStatic
        fun md5Upper(input: String): String{
            return try {
                val bytesOfMessage: ByteArray = input.toByteArray(charset("UTF-8"))
                val md: MessageDigest = MessageDigest.getInstance("MD5")
                val thedigest: ByteArray = md.digest(bytesOfMessage)
                val bytes = thedigest
                val buffer = StringBuffer()
                for (byte in bytes){
                    // Masking with 0xff maps the signed byte to 0–255, and values below 16 get a
                    // leading zero, so each byte becomes exactly two hex digits: -1 gives "ff" and
                    // 10 gives "0a".
                    val hex = Integer.toHexString(byte.toInt() and 0xff)
                    if (hex.length < 2) {
                        buffer.append(0)
                    }
                    buffer.append(hex)
                }
                buffer.toString().uppercase(Locale.ROOT)
            }catch (e: NoSuchAlgorithmException){
                e.printStackTrace()
                // If MD5 is unavailable, the input is returned unchanged.
                input
            }
        }

        @JvmStatic
        fun aesEncryptPhone(phoneNum:String): String?{
            var encryptedStr: String? = null
            try {
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                // AES requires the key bytes to be 16, 24 or 32 long; the string is encoded with
                // the platform default charset.
                val keyBytes = "YOUR_16_BYTE_KEY".toByteArray()
                val keySpec = SecretKeySpec(keyBytes,"AES")
                cipher.init(Cipher.ENCRYPT_MODE, keySpec)
                val encryptedBytes = cipher.doFinal(phoneNum.toByteArray(Charset.forName("UTF-8")))
                // The ciphertext is Base64-encoded without line breaks; on any failure the error
                // is printed and null is returned.
                encryptedStr = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)

            } catch (e: Exception) {
                println("Error encode: $e")
            }
            return encryptedStr
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null closeable is ignored and an IOException from close is swallowed, so calling
            // this in a finally block does not replace an earlier exception.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (_: IOException) {
                }
            }
        }
    }
}
