/*
 * Loads one album image through Glide off the main thread, compresses it to JPEG, base64-encodes
 * it and sends it to the OCR translate service. Back on the main thread, it writes the recognized
 * and translated text and the server-rendered image into the fragment registered under the tag.
 * execute runs OcrLookup on Dispatchers.IO and hands its Result to ApplyResult. The shared state
 * is holder.scopeMap: ApplyResult looks up the request bean for the tag there and removes that
 * entry after every outcome.
 */
package com.ralvolio.translator

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.ralvolio.translator.bean.MultiRequestBean
import com.ralvolio.translator.bean.AlbumTransParam
import com.ralvolio.translator.bean.LoadState
import com.ralvolio.translator.module.camera.multiple.BitmapSaveCallback
import com.ralvolio.translator.module.camera.multiple.MultiAlbumImageFragment
import com.youdao.sdk.app.EncryptHelper
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import com.youdao.sdk.ydonlinetranslate.OcrTranslate
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

/**
   * 单张图片的OCR请求与结果写回。
   * CN: 单张图片的OCR流水线与结果渲染；EN: Single-image OCR pipeline and rendering.
   */
  internal class AlbumOcrJob(
    private val tag: String,
    private val fragment: MultiAlbumImageFragment,
    private val param: AlbumTransParam,
    private val holder: LifecycleScopeHolder
  ) {
    /**
      * 执行OCR并保存至bean数据中，更新视图与数据。
      * CN: 切换线程执行OCR并写回结果；EN: Run OCR and write back to item data and view.
      */
    suspend fun execute() {
      // runCatching turns any exception from the image load, compression or lookup into a failed
      // Result, so ApplyResult still runs and the scopeMap entry is still removed.
      val result = runCatching {
        withContext(Dispatchers.IO) {
          OcrLookup(fragment, param, holder).execute()
        }
      }
      // ApplyResult touches views and starts a Glide request, so it runs on the main dispatcher.
      withContext(Dispatchers.Main) {
        ApplyResult(holder, tag, result).update()
      }
    }

    /**
      * 封装OCR结果写回逻辑。
      * CN: 将OCR结果写回、视图更新与错误处理封装为类；EN: Apply OCR results and render logic in a class.
      */
    private class ApplyResult(
      private val holder: LifecycleScopeHolder,
      private val tag: String,
      private val result: Result<OCRTranslateResult>
    ) {
      /** 执行结果写回与异常处理。 */
      fun update() {
        // If no bean is stored for the tag, bean is null and oldTag is empty, so nothing is
        // rendered, but the entry is still removed at the end.
        val bean = holder.scopeMap[tag] as MultiRequestBean?
        val oldTag = bean?.mFrag?.computeSourceKey().orEmpty()
        result.onSuccess { it ->
          if (it != null) {
            // Results are applied only while the fragment's current source key still equals this
            // request's tag; a fragment now showing another image keeps its own state.
            if (oldTag.isNotBlank() && oldTag == tag) {
              val frag = bean?.mFrag
              if (frag != null) {
                frag.imageBean?.mState = LoadState.LOAD_SUC
                // Both text fields are reset before appending, so each region adds one line; two
                // regions "a" and "b" give "a\nb\n", with a trailing separator.
                frag.imageBean?.mImgContent = ""
                frag.imageBean?.mTranContent = ""
                it.regions?.forEach { region ->
                  frag.imageBean?.mImgContent += region.context + System.lineSeparator()
                  frag.imageBean?.mTranContent += region.tranContent + System.lineSeparator()
                }
                // Because the request sets serverRender(true), renderImage is loaded as a base64
                // JPEG data URI.
                var imgUrl = "data:image/jpg;base64," + it.renderImage
                frag.setLoading(false)
                val pv = frag.binding?.photoView
                pv?.let {
                  pv.alpha = 1.0f
                  val saveTarget = BitmapSaveCallback(frag)
                  Glide.with(pv).asBitmap()
                    .load(imgUrl)
                    .addListener(saveTarget)
                    .into(pv)
                  // Glide's into is asynchronous, so setupPhotoView runs before the rendered
                  // bitmap arrives.
                  frag.setupPhotoView()
                }
              }
            }
          } else {
            if (oldTag.isNotBlank() && oldTag == tag) {
              // A successful call that yields a null result is shown as a failed load, the same as
              // an exception.
              bean?.mFrag?.showLoadFailed()
            }
          }
        }.onFailure { e ->
          if (oldTag.isNotBlank() && oldTag == tag) {
            bean?.mFrag?.showLoadFailed()
          }
        }
        // 将请求条目移出scopeMap。
        // CN: 清理临时条目；EN: Remove temp object from scopeMap.
        holder.scopeMap.remove(tag)
      }
    }

    private class OcrLookup(
      private val fragment: MultiAlbumImageFragment,
      private val param: AlbumTransParam,
      private val holder: LifecycleScopeHolder
    ) {
      suspend fun execute(): OCRTranslateResult {
        // handleGlideGetBitmap blocks on target.get(), which is why execute is only called inside
        // Dispatchers.IO.
        val bitmap = handleGlideGetBitmap()
        bitmap!!.width
        bitmap!!.height
        val lookupParam = OcrTranslateParameters.Builder()
          .timeout(10 * 1000)
          .from(param.fromLang)
          .to(param.toLang)
          .serverRender(true)
          .build()
        val byteArrayOutputStream = ByteArrayOutputStream()
        // JPEG quality 80 sets the size of the payload that is base64-encoded and sent.
        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
        val imgBytes = byteArrayOutputStream.toByteArray()
        byteArrayOutputStream.close()
        val imageBase64Str: String = EncryptHelper.getBase64(imgBytes)
        // suspendCoroutine suspends until OcrTranslateCallback resumes the continuation it was
        // given with a result or an error.
        return suspendCoroutine { cont ->
          val translateCc =
            OcrTranslate.getInstance(lookupParam)
          translateCc.lookup(
            imageBase64Str,
            "",
            OcrTranslateCallback(cont)
          )
        }
      }

      /** 同步加载指定尺寸的原图。 */
      private fun handleGlideGetBitmap(): Bitmap? {
        // Glide.with(fragment) ties the request to that fragment's lifecycle.
        val manager = Glide.with(fragment)
        val target = manager
          .asBitmap()
          .load(param.sourceRes)
          .fitCenter()
          .submit(param.width, param.height)
        try {
          // The copy keeps a valid bitmap after clear below releases the original to Glide; a null
          // config falls back to ARGB_8888, and the copy is immutable.
          val bmp = target.get()
          return bmp.copy(bmp.config ?: Bitmap.Config.ARGB_8888, false)
        } finally {
          // In finally, so the target is cleared even when get() throws.
          manager.clear(target)
        }
      }
    }
  }
