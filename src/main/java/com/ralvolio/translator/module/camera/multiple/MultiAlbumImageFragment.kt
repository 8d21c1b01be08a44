/*
 * Shows one image of a multi-image album result and drives its OCR translation. onViewBound puts
 * the source image into cameraOriginalIv, and puts the translated image into photoView when the
 * bean already has a target path. onResume calls updateLoadState, which decides whether to start a
 * translation, retry after a failure, or show the failed layout. startTranslation launches an
 * AlbumOcrJob in the holder's lifecycleScope, registered under computeSourceKey, so one image and
 * language pair is never queued twice. The bean's mState and mRetryCount, kept in the activity's
 * shared result list, carry progress between these calls.
 */
package com.ralvolio.translator.module.camera.multiple

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.ralvolio.translator.AlbumOcrJob
import com.ralvolio.translator.AppScopes
import com.ralvolio.translator.BaseBindingFragment
import com.ralvolio.translator.CameraResultViewModel
import com.ralvolio.translator.CameraTranslatorManager
import com.ralvolio.translator.DispatchRunnable
import com.ralvolio.translator.FragmentActionCallback
import com.ralvolio.translator.FragmentMultiAlbumBinding
import com.ralvolio.translator.ImageRetryClickListener
import com.ralvolio.translator.LifecycleScopeHolder
import com.ralvolio.translator.PhotoMatrixSync
import com.ralvolio.translator.R
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.TranslatedImageLoadListener
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.toCacheKey
import com.ralvolio.translator.bean.AlbumTransParam
import com.ralvolio.translator.bean.ImageMediaResultBean
import com.ralvolio.translator.bean.LoadState
import com.ralvolio.translator.bean.MultiRequestBean
import com.youdao.sdk.app.Language
import com.youdao.sdk.app.LanguageUtils
import java.io.FileInputStream
import java.io.InputStream
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MultiAlbumImageFragment : BaseBindingFragment<FragmentMultiAlbumBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    @JvmField
    var jobManager: LifecycleScopeHolder? = null

    @JvmField
    var originalBitmap: Bitmap? = null
    @JvmField
    var translatedBitmap: Bitmap? = null
    @JvmField
    var flipState = INITIAL_INDEX

    internal val viewModel: CameraResultViewModel by activityViewModels()

    /**
     * Language codes used by the last updateLoadState run; a mismatch resets the bean's state and
     * retry count.
     */
    @JvmField
    var lastFromLang = ""
    @JvmField
    var lastToLang = ""

    /**
     * -1 when the fragment has no arguments, so imageBean becomes null and most methods return
     * early.
     */
    val position by lazy {
        arguments?.getInt("extra_pos") ?: -1
    }


    /**
     * An index outside resultList throws, and the exception is turned into null instead of
     * crashing the page.
     */
    val imageBean by lazy {
        try {
            MultiAlbumResultActivity.resultList[position]
        } catch (e: Exception) {
            null
        }
    }

    override fun getLayoutId(): Int = R.layout.frag_multi_album_result_layout

    override fun onViewBound(view: View) {
        imageBean?.let { bean ->
            // 1) 显示原图
            bean.mImageMedia?.let { media ->
                if (!media.path.isNullOrBlank() || media.uri != null) {
                    // A Uri, when present, wins over the file path as the Glide model.
                    val model = media.uri?.toString() ?: media.path
                    try {
                        Glide.with(requireContext()).asBitmap().load(model)
                            .listener(BitmapLoadCallback(bean, this))
                            .into(binding!!.cameraOriginalIv)
                    } catch (_: Exception) { }
                }
            }

            // 2) 显示翻译图
            if (bean.mTargetPath.isNotEmpty()) {
                // Showing the stored translation makes photoView opaque, while updateLoadState
                // sets alpha 0 to reveal only the original during loading.
                val pv = binding?.photoView ?: return
                pv.alpha = 1f
                Glide.with(pv).asBitmap().load(bean.mTargetPath).listener(TranslatedImageLoadListener(this))
                    .into(pv)
                setupPhotoView()
            }
        }
    }

    fun showLoadFailed() {
        if (binding == null) return
        // Clears earlier results so the page cannot show stale text, and counts one more failure
        // toward the three-attempt limit checked in updateLoadState.
        imageBean?.apply {
            mState = LoadState.LOAD_FAIL
            mTargetPath = ""
            mImgContent = ""
            mTranContent = ""
            mRetryCount++
        }
        setLoading(false)
        binding?.apply {
            layoutFailed.isVisible = true
            ViewClickBinder.bind(retry, ImageRetryClickListener(this@MultiAlbumImageFragment))
        }
    }

    /**
     * Reads the stream in 4096-byte chunks into SHA-256 and returns 64 lowercase hex characters,
     * two per digest byte.
     */
    private fun hashStream(inputStream: java.io.InputStream): String {
        val buf = ByteArray(4096)
        var len: Int
        val digest = java.security.MessageDigest.getInstance("SHA-256")
        while (inputStream.read(buf).also { len = it } != -1) {
            digest.update(buf, 0, len)
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    // 关闭流时的异常被忽略
    private fun hashUri(uri: Uri): String? {
        var inputStream: InputStream? = null
        return try {
            inputStream = context?.contentResolver?.openInputStream(uri)
            inputStream?.let { hashStream(it) }
        } catch (_: Exception) {
            null
        } finally {
            try {
                inputStream?.close()
            } catch (_: Exception) { }
        }
    }

    /**
     * Null when the file cannot be opened or read, so the caller falls back to a key built from
     * the path string.
     */
    private fun hashFile(path: String): String? {
        var inputStream: InputStream? = null
        return try {
            inputStream = FileInputStream(path)
            hashStream(inputStream)
        } catch (_: Exception) {
            null
        } finally {
            try {
                inputStream?.close()
            } catch (_: Exception) { }
        }
    }

    /**
     * The key is the content hash, then the source and target languages, joined by underscores.
     * The same picture under a new language pair therefore gets a new key and a new job. With no
     * Uri and an empty path, the key starts with an empty base.
     */
    fun computeSourceKey(): String {
        val bean = imageBean ?: return ""
        val media = bean.mImageMedia
        // 优先用 Uri hash，没有再用文件路径 hash
        // Unreadable content falls back to the MD5 of the Uri or path, which stays distinct per
        // image and is safe in a file name.
        val baseKey = when {
            media.uri != null -> hashUri(media.uri!!) ?: media.uri.toString().toCacheKey()
            media.path.isNotEmpty() -> hashFile(media.path) ?: media.path.toCacheKey()
            else -> ""
        }
        // 再加上翻译语言区分
        val fromLang = LanguageUtils.getLangByCode(CameraTranslatorManager.instance.sourceLanguageCode)
        val toLang = LanguageUtils.getLangByCode(CameraTranslatorManager.instance.targetLanguageCode)
        return "${baseKey}_${fromLang}_${toLang}"
    }

    /**
     * Passes the view's width and height in the parameters, so the view must already be measured;
     * updateLoadState posts a DispatchRunnable when either size is 0.
     */
    fun startTranslation(view: AppCompatImageView, bean: ImageMediaResultBean) {
        val model = bean.mImageMedia.uri?.toString() ?: bean.mImageMedia.path
        // A missing source language falls back to automatic detection, and a missing target
        // language falls back to Chinese.
        val fromLang = LanguageUtils.getLangByCode(CameraTranslatorManager.instance.sourceLanguageCode) ?: Language.AUTO

        val toLang = LanguageUtils.getLangByCode(CameraTranslatorManager.instance.targetLanguageCode) ?: Language.CHINESE

        // 1. 构造参数对象
        val param = AlbumTransParam(fromLang, toLang, model, view.width, view.height)

        // 2. 启动协程处理翻译
        jobManager?.let { holder ->
            val key = computeSourceKey()
            // A key already in scopeMap means a job exists for this content and language pair, so
            // nothing new is launched. When jobManager is null, no translation starts.
            if (!holder.scopeMap.containsKey(key)) {
                // 未翻译过，启动协程处理
                val requestBean = MultiRequestBean()
                requestBean.mFrag = this@MultiAlbumImageFragment
                val job = holder.lifecycleScope.launch {
                    AlbumOcrJob(key, this@MultiAlbumImageFragment, param, holder).execute()
                }
                requestBean.mJob = job
                holder.scopeMap[key] = requestBean
            }
        }
    }

    fun updateLoadState() {
        val bean = imageBean ?: return
        // Only pages that have not started or have failed go on; loading and finished pages keep
        // their current state.
        if (bean.mState != LoadState.NO_START_LOAD && bean.mState != LoadState.LOAD_FAIL) return
        binding?.run {
            layoutFailed.isVisible = false
            // 1. 限制重试次数
            if (bean.mRetryCount >= 3) {
                // After three failures, the spinner shows for a random 500 to 700 ms (0..200 plus
                // 500) before the failed layout returns. It runs on the app scope with the main
                // dispatcher, and showLoadFailed raises the count again.
                AppScopes.appScope.launch(Dispatchers.Main) {
                    setLoading(true)
                    val delayTime = (0L..200L).random(Random) + 500L
                    delay(delayTime)
                    showLoadFailed()
                }
                return
            }
            // 如果是失败状态，重置为未开始，准备重试
            if (bean.mState == LoadState.LOAD_FAIL) {
                // A failed page is moved back to not-started, so the branch below can launch the
                // retry.
                bean.mState = LoadState.NO_START_LOAD
            }

            // 2. 显示原图
            cameraOriginalIv.isVisible = true
            photoView.alpha = 0f
            imageBean?.let { imageBean ->
                val media = imageBean.mImageMedia
                if (media != null && (!media.path.isNullOrBlank() || media.uri != null)) {
                    // 源语言或目标语言变化时重置
                    if (CameraTranslatorManager.instance.sourceLanguageCode != lastFromLang ||
                        CameraTranslatorManager.instance.targetLanguageCode != lastToLang) {
                        imageBean.mState = LoadState.NO_START_LOAD
                        imageBean.mRetryCount = 0
                        lastFromLang = CameraTranslatorManager.instance.sourceLanguageCode
                        lastToLang = CameraTranslatorManager.instance.targetLanguageCode
                    }
                    // 3. 只处理未翻译的图片
                    if (imageBean.mState == LoadState.LOAD_FAIL &&
                        imageBean.mRetryCount == 3) {
                        return@let
                    }
                    if (imageBean.mState == LoadState.NO_START_LOAD) {
                        // Set to loading before launching, so a second onResume returns at the
                        // state check instead of starting another job.
                        imageBean.mState = LoadState.LOAD_ING
                        setLoading(true)
                        val imageView = cameraOriginalIv
                        if (imageView.width == 0 || imageView.height == 0) {
                            imageView.post(DispatchRunnable(this@MultiAlbumImageFragment,
                                this, 1, imageBean))
                        } else {
                            startTranslation(imageView, imageBean)
                        }
                    }else if(imageBean.mState == LoadState.LOAD_SUC){
                        setLoading(false)
                    }
                }else{
                    // Media with neither a path nor a Uri cannot be translated, so it fails
                    // immediately.
                    ToastUtil.showToastRes(R.string.ssfyj_app_ts_main_translate_failed)
                    showLoadFailed()
                }
            }
        }
    }

    fun setupPhotoView() {
        binding?.photoView?.let { photoView ->
            val baseMatrix = Matrix()
            photoView.setOnViewDragListener(FragmentActionCallback(photoView, baseMatrix))
            photoView.setOnScaleChangeListener(PhotoMatrixSync(photoView, baseMatrix))
            // 切换原图与译图
            ViewClickBinder.bind(photoView) {
                // Toggles between 0 and 1. The first tap shows originalBitmap; a null bitmap
                // leaves the view unchanged, though flipState still changes.
                flipState = 1 - flipState
                val bmp = if (flipState == 1) originalBitmap else translatedBitmap
                bmp?.let {
                    photoView.setImageBitmap(it)
                    photoView.a(baseMatrix)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        translatedBitmap?.takeIf { it.isRecycled }?.recycle()
        originalBitmap?.takeIf { it.isRecycled }?.recycle()
        originalBitmap = null
        translatedBitmap = null
    }

    override fun onDestroyView() {
        // Stops the animation before the base class tears down the view.
        setLoading(false)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so a page scrolled into view starts or retries its translation
        // there.
        updateLoadState()
    }

    fun setLoading(isLoading: Boolean) {
        binding?.loadingAnimation?.let { anim ->
            if (isLoading) {
                anim.isVisible = true
                // Skips restarting an animation that is already running, so repeated calls do not
                // reset it.
                if (!anim.isAnimating) {
                    anim.playAnimation()
                }
            } else {
                anim.cancelAnimation()
                anim.isVisible = false
            }
        }
    }
}
