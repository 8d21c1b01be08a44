/*
 * Shows the translated result of a camera photo. The intent supplies an image path and a type, the
 * activity sends them to the view model, and it then reacts to each event the view model emits on
 * uiState: titles, the loading view, the original and result images, toasts, copy, share, editing
 * and the language pickers. Clicks travel the other way, as CameraViewAction values passed to
 * handleViewAction. The view model is created in initView before the collector is launched and
 * before any action is sent. cachedDrawable is shared state that SaveDialogCallback reads when
 * saving.
 */
package com.ralvolio.translator.module.camera.result

import android.content.Intent
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.ralvolio.translator.AppContextHolder
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.CameraTranslatorManager
import com.ralvolio.translator.ClipboardUtils
import com.ralvolio.translator.ContentBinding
import com.ralvolio.translator.DragScaleListener
import com.ralvolio.translator.FinishOnClickAction
import com.ralvolio.translator.InsetsPaddingListener2
import com.ralvolio.translator.LanguageSelectedDialog2
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.PhotoMatrixCallback
import com.ralvolio.translator.PhotoMatrixUpdater
import com.ralvolio.translator.R
import com.ralvolio.translator.ResultImageCallback
import com.ralvolio.translator.ShareUtil
import com.ralvolio.translator.StatusBarUtils
import com.ralvolio.translator.ThrottleClickListener
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.VipNavigator
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.bean.TranslateShowBean
import com.ralvolio.translator.module.EditResultActivity
import com.ralvolio.translator.CameraResultDialogClick
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class CameraResultActivity : BaseBindingActivity<ContentBinding>(R.layout.activity_camera_result) {


    //待保存的结果图
    var cachedDrawable: Drawable? = null

    /**
     * Every use goes through a safe call, so an action sent before initView assigns this is
     * silently dropped.
     */
    internal var viewModel: CameraResultViewModel? = null

    var stateFlag = false

    var stateCode = 0

    /**
     * The order matters here: the view model is created, the collector is launched, and only then
     * is the photo action at the end sent.
     */
    override fun initView() {
        //移除窗口背景
        window?.setBackgroundDrawable(null)
        //获取Viewmodel

        viewModel = ViewModelProvider(this)[CameraResultViewModel::class.java]
        // This must follow the viewModel assignment, because the collector reads viewModel once
        // per lifecycle pass and returns early if it is null.
        collectUiState()
        //修改状态栏底色
        StatusBarUtils.setLightStatusBar(window, false)
        //初始化标题
        setTitles(
            CameraTranslatorManager.instance.sourceLanguageName,
            CameraTranslatorManager.instance.targetLanguageName
        )
        //修改整体区域padding
        binding?.rootLayout?.let { rootLayout ->
            ViewCompat.setOnApplyWindowInsetsListener(
                rootLayout,
                InsetsPaddingListener2(rootLayout, 2)
            )
        }
        //返回
        binding?.imageView?.let { ViewClickBinder.bind(it, FinishOnClickAction(this)) }

        binding?.includedToolbar?.actionText?.let { ViewClickBinder.bind(it, CameraResultDialogClick(this)) }
        binding?.includedToolbar?.retryButton?.let { button ->
            ViewClickBinder.bind(button) {
                // A retry only sends the action; any new image or failure comes back as an event
                // handled in collectUiState.
                viewModel?.handleViewAction(CameraViewAction.RetranslateAction)
            }
        }

        // Zoom bounds for the result view: it never zooms out below its base size.
        binding?.includedToolbar?.photoView?.minimumScale = 1f
        binding?.includedToolbar?.photoView?.mediumScale = 1.5f
        // Swapping languages requires VIP access; without it the purchase page opens with the
        // "camera_translator" tag and no swap action is sent. Repeat clicks are throttled.
        binding?.closeButton?.setOnClickListener(ThrottleClickListener(2000) {
            // 检查是否有VIP权限
            if (!VipNavigator.hasVipAccess()) {
                // 没有VIP权限，跳转到购买页面
                VipNavigator.openPurchasePage(context, "camera_translator")
                return@ThrottleClickListener
            }

            // 有VIP权限，交换语言
            viewModel?.handleViewAction(CameraViewAction.SwapLanguagesAction)
        })
        //源语言点击
        binding?.titleText?.let { ViewClickBinder.bind(it, FirstActionClickListener(this)) }

        //目标语言点击
        binding?.subtitleText?.let { ViewClickBinder.bind(it, SecondActionClickListener(this)) }

        // Both extras use the keys written by Launcher.start. A missing type becomes an empty
        // string, but a null or empty path means no photo action is sent, so no image is ever
        // loaded.
        val path = intent?.getStringExtra("key_res_img_path")
        val type = getIntent()?.getStringExtra("KEY_TYPE") ?: ""
        if (!path.isNullOrEmpty() && !TextUtils.isEmpty(path)) {
            viewModel?.handleViewAction(CameraViewAction.ShowOriginalPhotoAction(type, path))
        }
    }

    /**
     * The block runs while the lifecycle is at least CREATED and is cancelled on destroy, so
     * events are only handled while the views exist.
     */
    private fun collectUiState() {
        lifecycleScope.launch {
            // 3. 核心：使用 repeatOnLifecycle 保证生命周期安全
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // 安全地获取ViewModel，如果为空则直接返回
                val safeViewModel = viewModel ?: return@repeatOnLifecycle

                // distinctUntilChanged drops an event that equals the one just handled. For
                // example, two equal CopyResultEvent values in a row copy and toast only once.
                safeViewModel.uiState.asStateFlow()
                    .flowWithLifecycle(lifecycle) // 这个操作符通常可以省略，因为外层已有 lifecycle 保证
                    .distinctUntilChanged()
                    .collect { event ->
                        when (event) {
                            is CameraResultEvent.ShowLanguageEvent -> {
                                setTitles(event.sourceLanguageName, event.targetLanguageName)
                            }

                            is CameraResultEvent.ShowOriginalPhotoEvent -> {
                                // The result view is hidden with alpha 0 while the original shows
                                // in previewImage. It becomes visible again only when an OCR
                                // result event sets alpha back to 1.
                                showLoading(true)
                                binding?.includedToolbar?.photoView?.alpha = 0f
                                binding?.includedToolbar?.previewImage?.visibility = View.VISIBLE

                                binding?.includedToolbar?.previewImage?.let { imageView ->
                                    val fallbackUrl = event.uri
                                    // Glide reports the bitmap load outcome to BitmapLoadCallback,
                                    // which also receives this event's type.
                                    val callback = BitmapLoadCallback(this@CameraResultActivity,event.type)

                                    // 使用 Glide 以 Bitmap 形式加载原图
                                    Glide.with(imageView)
                                        .asBitmap() // 请求 Bitmap 资源
                                        .load(fallbackUrl)
                                        .listener(callback)
                                        .into(imageView)
                                }
                            }

                            is CameraResultEvent.ShowToastEvent -> showToast(event.msg)
                            is CameraResultEvent.EmptyEvent -> {
                                // On failure photoView keeps its alpha, so after
                                // ShowOriginalPhotoEvent only the original preview stays visible.
                                showToast(AppContextHolder.getString(R.string.ssfyj_app_ts_translator_failed))
                                showLoading(false)
                            }

                            is CameraResultEvent.CopyResultEvent -> {
                                ToastUtil.showToastRes(2131821129)
                                ClipboardUtils.copyText(this@CameraResultActivity, event.content)
                            }

                            is CameraResultEvent.ShareResultEvent -> {
                                val shareText = event.content // 您要分享的特定文本
                                ShareUtil.shareText(this@CameraResultActivity, shareText)
                            }

                            is CameraResultEvent.ShowYouDaoOcrResultEvent -> {
                                // Loading stops before the result image starts loading, so the
                                // result may appear a moment after the spinner goes.
                                showLoading(false)
                                VipNavigator.showRemainingFreeToast()
                                val photoView = binding?.includedToolbar?.photoView
                                // Returning from the collect lambda skips only this event;
                                // collection continues with the next one.
                                if (binding?.includedToolbar == null || photoView == null) return@collect
                                //原始图
                                val originDrawable =
                                    binding?.includedToolbar?.previewImage?.drawable
                                photoView.alpha = 1f

                                val callback = ResultImageCallback(this@CameraResultActivity,event.type)
                                // 加载到 PhotoView
                                Glide.with(photoView)
                                    .load(event.ocrUrl) // 使用有道返回的合成图 URL
                                    .listener(callback)
                                    .into(photoView) // 直接加载到主 View

                                // One Matrix is shared by the drag callback, the scale updater and
                                // the click listener, so all three act on the same transform. Each
                                // OCR event creates a fresh matrix and replaces all three
                                // listeners.
                                val photoMatrix = Matrix()
                                photoView.setOnViewDragListener(
                                    PhotoMatrixCallback(
                                        photoView,
                                        photoMatrix
                                    )
                                )
                                photoView.setOnScaleChangeListener(
                                    PhotoMatrixUpdater(
                                        photoView,
                                        photoMatrix
                                    )
                                )
                                // The click listener gets the original drawable alongside the
                                // shared matrix and the result view.
                                ViewClickBinder.bind(
                                    photoView,
                                    DragScaleListener(
                                        mActivity = this@CameraResultActivity,
                                        drawable = originDrawable,
                                        photoView = photoView,
                                        photoMatrix = photoMatrix
                                    )
                                )
                            }

                            is CameraResultEvent.StartEditedEvent -> {
                                val imageUrl = event.imgContent
                                val textContent = event.tranContent

                                // The image, the translated text and ttsCode travel together in
                                // one bean under the extra key "extra_name".
                                val bean = TranslateShowBean(
                                    imageUrl,
                                    textContent,
                                    event.ttsCode
                                )

                                val intent = Intent(this@CameraResultActivity, EditResultActivity::class.java)
                                intent.putExtra("extra_name", bean)
                                startActivity(intent)
                            }

                            is CameraResultEvent.ShowSourceLanguageSelectDialogEvent -> {
                                // Source choices return through SourceLanguageSelectListener. The
                                // dialog is opened in selectable mode with the source history,
                                // while the target picker below uses exclusive mode.
                                val dialog = LanguageSelectedDialog2()
                                dialog.listener = SourceLanguageSelectListener(this@CameraResultActivity)
                                dialog.showSelectable(
                                    supportFragmentManager,
                                    event.selectedLanguageCode,
                                    CameraTranslatorManager.instance.sourceHistory,
                                    true
                                )
                            }

                            is CameraResultEvent.ShowTargetLanguageSelectDialogEvent -> {
                                val dialog = LanguageSelectedDialog2()

                                dialog.listener = TargetLanguageSelectListener(this@CameraResultActivity)
                                dialog.showExclusive(
                                    supportFragmentManager,
                                    event.selectedLanguageCode,
                                    CameraTranslatorManager.instance.targetHistory
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * A null argument leaves that TextView empty.
     */
    fun setTitles(first: String?, second: String?) {
        //源语言
        binding?.titleText?.text = first

        //目标语言
        binding?.subtitleText?.text = second
    }

    /**
     * TextUtils.isEmpty also treats null as empty, so null or "" shows no toast.
     */
    fun showToast(msg: String?) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        msg?.let {
            ToastUtil.showToastText(it)
        }

    }

    /**
     * This does nothing once the binding or loading view is gone, which lets onDestroy call it
     * safely after super.onDestroy.
     */
    fun showLoading(isShow: Boolean) {
        val loadingView = binding?.includedToolbar?.loadingView
        if (loadingView == null) return
        if (isShow) {
            loadingView.visibility = View.VISIBLE
            loadingView.playAnimation()
        } else {
            // The animation is cancelled before the view is hidden, so it does not keep running
            // while gone.
            loadingView.cancelAnimation()
            loadingView.visibility = View.GONE
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The OCR result cache lives on the shared CameraTranslatorManager instance, so it is
        // cleared here to keep results from outliving this screen.
        CameraTranslatorManager.instance.ocrResultCache.clear()
        showLoading(false)
        MainThreadHandler.removeCallbacks(300L)
    }

    companion object Launcher {

        const val DEFAULT_FLAG = 0

        /**
         * A null context does nothing. This is the only shown writer of the two extras that
         * initView reads.
         */
        fun start(context: android.content.Context?, imgUri: String, type: String) {
            context?.let {
                val intent = Intent(it, CameraResultActivity::class.java).apply {
                    putExtra("key_res_img_path", imgUri)
                    putExtra("KEY_TYPE", type)
                }
                it.startActivity(intent)
            }
        }
    }
}
