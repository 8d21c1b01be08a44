package com.ralvolio.translator

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.imageview.ShapeableImageView
import java.io.IOException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.ResponseBody

class CryptoUtil : ModuleProvider, Converter {

    companion object {
        @JvmField
        var aesCipher: Cipher? = null
        @JvmField
        var rsaCipher: Cipher? = null
        @JvmField
        var keyFactory: KeyFactory? = null

        @JvmField
        val providerInstance = CryptoUtil()
        @JvmField
        val converterInstance = CryptoUtil()

        @JvmStatic
        @Synchronized
        fun encryptAesWithKey(data: String?, keyBytes: ByteArray?): String? {
            try {
                if (data == null || data.trim { it <= ' ' }.isEmpty()) {
                    return data
                }
                val spec = SecretKeySpec(keyBytes, "AES")
                if (aesCipher == null) {
                    aesCipher = Cipher.getInstance("AES")
                }
                val cipher = aesCipher!!
                cipher.init(Cipher.ENCRYPT_MODE, spec)
                val bytes = cipher.doFinal(data.toByteArray())
                return toHex(bytes)
            } catch (e: Exception) {
                SyncUtils.urlTemplates
            }
            return data
        }

        @JvmStatic
        @Synchronized
        fun encryptAes(data: String?, keyStr: String?): String? {
            try {
                if (data == null || data.trim { it <= ' ' }.isEmpty()) {
                    return data
                }
                val keyBytes = HexUtil.decode(keyStr!!.toByteArray())
                val spec = SecretKeySpec(keyBytes, "AES")
                if (aesCipher == null) {
                    aesCipher = Cipher.getInstance("AES")
                }
                val cipher = aesCipher!!
                cipher.init(Cipher.ENCRYPT_MODE, spec)
                val bytes = cipher.doFinal(data.toByteArray())
                return toHex(bytes)
            } catch (e: Exception) {
                SyncUtils.urlTemplates
            }
            return data
        }

        // Hex-encodes the bytes using the shared digit table.
        @JvmStatic
        fun toHex(data: ByteArray): String {
            val HEX_CHAR_TABLE = CoroutineLauncher.hexDigits
            val out = CharArray(data.size shl 1)
            var i = 0
            var j = 0
            while (i < data.size) {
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
                val keyBytes = HexUtil.decode(keyStr!!.toByteArray())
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
                SyncUtils.urlTemplates
            }
            return data
        }

        @JvmStatic
        @Synchronized
        fun sha1Hex(data: ByteArray?): String {
            try {
                val messageDigest = MessageDigest.getInstance("SHA-1")
                messageDigest.update(data)

                return toHex(messageDigest.digest())
            } catch (e: NoSuchAlgorithmException) {
                SyncUtils.urlTemplates
            } catch (e: NullPointerException) {
                SyncUtils.urlTemplates
            }

            return ""
        }

        @JvmStatic
        fun loadImage(
            shapeableImageView: ShapeableImageView,
            path: Any,
            @DrawableRes localResErrorId: Int?
        ) {
            Glide.with(shapeableImageView.context).load(
                path
            ).let { if (localResErrorId == null) it.error(null as RequestBuilder<Drawable>?) else it.error(it.clone().error(null as RequestBuilder<Drawable>?)
                .dontAnimate().load(localResErrorId as Any)) }
                .placeholder(R.drawable.ic_placeholder_transparent).into(
                    shapeableImageView
                )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseRect(
            reader: JsonReader2,
            composition: CompositionContext
        ): ListPageWrapper {
            return ListPageWrapper(
                KeyframeUtils.parseKeyframes(
                    reader,
                    composition,
                    1f,
                    AppUtils.colorAdapter,
                    false
                )
            )
        }


        @JvmStatic
        @Throws(IOException::class)
        fun parseShape(
            reader: JsonReaderOptions,
            composition: CompositionContext,
            hasExpressions: Boolean
        ): AnimatableShape {
            val animations = KeyframeUtils.parseKeyframes(
                reader, composition, if (hasExpressions) PathUtils.getDisplayDensity() else 1f,
                Uploader.floatAdapter, false
            )
            return AnimatableShape(animations)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseScale(
            reader: JsonReader2,
            composition: CompositionContext
        ): AnimatableScale {
            return AnimatableScale(
                KeyframeUtils.parseKeyframes(
                    reader,
                    composition,
                    1f,
                    CoroutineLauncher.scaleAdapter,
                    false
                )
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parsePoint(
            reader: JsonReader2,
            composition: CompositionContext
        ): AnimatablePoint {
            return AnimatablePoint(
                KeyframeUtils.parseKeyframes(
                    reader,
                    composition,
                    PathUtils.getDisplayDensity(),
                    UiHelper.pointParser, true
                )
            )
        }
    }

    override fun provide(container: BindingContext): Any? {
        val registered = container.getAll(DelegateCreator::class.java)
        val delegateCreators = ArrayList(registered)
        GridDividerHelper.checkStateWithMessage(
            !delegateCreators.isEmpty(),
            "No delegate creator registered."
        )
        delegateCreators.sortWith(TaskComparator.INSTANCE)
        return LanguageModel(container.get(Context::class.java), delegateCreators[0])
    }

    @Throws(IOException::class)
    override fun convert(value: Any): Any? {
        return (value as ResponseBody).string()
    }
}
