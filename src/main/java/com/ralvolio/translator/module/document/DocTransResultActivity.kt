/*
 * Shows a translated document in a WebView and lets the user download the translated file.
 * Launcher.start packs the preview and download URLs, the file name and a reset flag into the
 * intent. initView reads them back, attaches and configures the lazily created WebView, and loads
 * the target preview. startDownload fetches the document from sourceUrl in a coroutine, writes it
 * on the IO dispatcher and shows progress in progressDialog. finish posts an event when the reset
 * flag is set, and onDestroy tears down the WebView, the progress animator and the fetch job.
 */
package com.ralvolio.translator.module.document

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.ActivityDocumentTransResultBinding
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.ClickRouter4
import com.ralvolio.translator.DocDownloadResultHandler
import com.ralvolio.translator.DocResultClickHandler
import com.ralvolio.translator.DocResultClickLambda
import com.ralvolio.translator.DocTransErrorHandler
import com.ralvolio.translator.DocTransResultClickListener
import com.ralvolio.translator.DocWebChromeClient
import com.ralvolio.translator.DocWebViewClient
import com.ralvolio.translator.KeyboardHeightWatcher
import com.ralvolio.translator.ProgressBarAnimator
import com.ralvolio.translator.ProgressDialogFragment
import com.ralvolio.translator.RetrofitHolder
import com.ralvolio.translator.TopInsetHeightListener
import com.ralvolio.translator.ToastUtil
import com.ralvolio.translator.TranslatorApi
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.downloadDocument
import com.ralvolio.translator.event.MsgAnyEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File

class DocTransResultActivity : BaseBindingActivity<ActivityDocumentTransResultBinding>(2131492904) {

    /**
     * Replaced on each startDownload; the previous dialog is dismissed first.
     */
    var progressDialog: ProgressDialogFragment? = null
    /**
     * Holds only the outer fetch coroutine. The download step is launched separately and is not
     * cancelled through this job.
     */
    var translateJob: Job? = null
    /**
     * Created on the first download and reused afterwards.
     */
    var translateApi: TranslatorApi? = null
    /**
     * Comes from the from_trans_url extra. startDownload returns early when it is null or empty.
     */
    var sourceUrl: String? = null
    var resourceHolder: ProgressBarAnimator? = null
    /**
     * Comes from is_reset_file_state. When it is true, finish posts MsgAnyEvent(4).
     */
    var resetFileState: Boolean = false
    /**
     * Appended to the output folder path. A null name is appended as the text "null".
     */
    var fileName: String? = null
    var srcPreviewUrl: String? = null
    var targetPreviewUrl: String? = null
    /**
     * Created on the first getWebView call and shared by every later call, onDestroy included.
     */
    val webViewLazy = lazy {
        WebView(this).apply {  // 创建WebView并设置长按监听 (consumed, so no text selection starts)
            setOnLongClickListener { true }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Marks a tab label as selected or not and matches its typeface, bold or normal. initView
         * uses it to mark actionText at start.
         */
        fun setTabSelected(view: AppCompatTextView, isSelected: Boolean) {
            view.isSelected = isSelected
            view.typeface = Typeface.defaultFromStyle(if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            view.invalidate()
        }
    }

    class Launcher {
        companion object {
            /**
             * Does nothing when context is null. The extra keys here must match the ones initView
             * reads.
             */
            fun start(
                context: Context?,
                srcUrl: String,
                targetUrl: String,
                transUrl: String,
                fileName: String,
                resetFileState: Boolean,
            ) {
                if (context != null) {
                    val intent = Intent(context, DocTransResultActivity::class.java).apply {
                        putExtra("from_src_preview_url", srcUrl)
                        putExtra("from_target_preview_url", targetUrl)
                        putExtra("from_trans_url", transUrl)
                        putExtra("from_file_name", fileName)
                        putExtra("is_reset_file_state", resetFileState)
                    }
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun initView() {
        // The returned instance is not kept in a field.
        KeyboardHeightWatcher(this)
        srcPreviewUrl = intent.getStringExtra("from_src_preview_url")
        targetPreviewUrl = intent.getStringExtra("from_target_preview_url")
        sourceUrl = intent.getStringExtra("from_trans_url")
        fileName = intent.getStringExtra("from_file_name")
        resetFileState = intent.getBooleanExtra("is_reset_file_state", false)
        binding?.divider?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it, TopInsetHeightListener(it, 0)
            )
        }

        binding?.actionText?.let { setTabSelected(it, true) }
        // Wraps the progress bar, which is null if binding is unset; onDestroy releases it and
        // clears the field.
        resourceHolder = ProgressBarAnimator(binding?.progressBar)
        // 在代码中动态添加 WebView
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Match-parent params are set before the view is added, so it fills the container.
        getWebView().layoutParams = layoutParams
        binding?.container?.addView(getWebView())
        // 基础配置
        getWebView().settings.apply {
            javaScriptEnabled = true  // 启用JS
            javaScriptCanOpenWindowsAutomatically = true // 允许JS打开窗口
            useWideViewPort = true
            loadWithOverviewMode = true
            // A textZoom of 100 renders page text at its own size, whatever the system font scale.
            textZoom = 100
            setSupportZoom(true)
            builtInZoomControls = true
            // Pinch zoom works through the built-in controls, while the on-screen zoom buttons
            // stay hidden.
            displayZoomControls = false

            // 缓存与存储
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true

            // 内容加载
            allowFileAccess = true
            setSavePassword(false)
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
        }

        // Both clients are set before the loadUrl at the end of initView, so they see the first
        // page load.
        getWebView().webViewClient = DocWebViewClient(this)
        getWebView().webChromeClient = DocWebChromeClient(this)
        //点击不同的按钮
        binding?.subtitleText?.let { ViewClickBinder.bind(it, DocResultClickHandler(this)) }
        binding?.actionText?.let { ViewClickBinder.bind(it, DocResultClickLambda(this)) }
        binding?.icon?.setOnClickListener(ClickRouter4(this, 8))
        binding?.titleText?.let { ViewClickBinder.bind(it, DocTransResultClickListener(this)) }

        // Only the target preview is loaded here; srcPreviewUrl is stored but not used in this
        // method.
        targetPreviewUrl?.let { getWebView().loadUrl(it) }
    }

    override fun finish() {
        if (resetFileState) {
            EventBus.getDefault().post(MsgAnyEvent(4))
        }
        super.finish()
    }

    /**
     * Builds the public Documents folder, plus a fixed subfolder, plus fileName, and creates the
     * folder if it is missing. For example, a fileName of a.pdf ends the path with the subfolder
     * followed by a.pdf.
     */
    fun getOutputFilePath(): String {
        val path = StringBuilder()
        val paths =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath
                .toString() + File.separator + "HiTranslator" + File.separator
        val file = File(paths)
        if (!file.exists()) {
            file.mkdirs()
        }
        path.append(file.path + File.separator)
            .append(fileName)
        return path.toString()
    }

    /**
     * The existing-file check runs first, so a file already present only shows a toast and makes
     * no network call. After that the dialog is reset, any earlier fetch is cancelled and a new
     * fetch is launched.
     */
    fun startDownload() {
        val file = File(getOutputFilePath())
        if (file.exists()) {
            ToastUtil.showToastResText(2131821146)
            return
        }
        // This runs after the file check, so a missing URL returns silently without a dialog.
        if (sourceUrl == null || TextUtils.isEmpty(sourceUrl)) return
        progressDialog?.dismiss()
        progressDialog = ProgressDialogFragment().apply {
            arguments = Bundle()
        }
        // 在显示前检查Activity状态
        if (supportFragmentManager.isStateSaved == false && progressDialog?.dialog?.isShowing != true) {
            progressDialog?.show(supportFragmentManager, "DocumentDownloadDialog")
        }
        progressDialog?.updateProgress(0)
        translateJob?.cancel(null)
        if (translateApi == null) {
            translateApi = RetrofitHolder.instance.retrofit.create(TranslatorApi::class.java)
        }
        // A fetch error dismisses the dialog with the failure toast.
        val fetchErrors = CoroutineExceptionHandler { _, _ ->
            progressDialog?.dismiss()
            ToastUtil.showToastResText(2131821148)
        }
        translateJob = lifecycleScope.launch(fetchErrors) {
            // A null response takes the same dismiss-and-toast path as a thrown error.
            val resp = translateApi?.fetchByUrl(sourceUrl.toString())
            if (resp != null) {
                // The download step runs on the io dispatcher, while the fetch uses main. Its
                // errors go to DocTransErrorHandler.
                val downloadErrors = CoroutineExceptionHandler { _, e -> DocTransErrorHandler(this@DocTransResultActivity)(e) }
                // Launched in lifecycleScope rather than as a child of translateJob, so its
                // failures go to downloadErrors and cancelling translateJob does not stop it.
                lifecycleScope.launch(downloadErrors) {
                    withContext(Dispatchers.IO) { downloadDocument(resp) }
                    // Runs only after downloadDocument returns without throwing.
                    DocDownloadResultHandler(this@DocTransResultActivity)()
                }
            } else {
                progressDialog?.dismiss()
                ToastUtil.showToastResText(2131821148)
            }
        }
    }

    /**
     * Loading empty HTML stops any page still loading before history is cleared. The WebView is
     * taken out of the view tree before destroy is called.
     */
    override fun onDestroy() {
        // 清理WebView
        if (getWebView() != null) {
            // 停止加载
            getWebView().loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            // 清理历史记录
            getWebView().clearHistory()
            // Removing all container children already detaches the WebView; the parent check below
            // covers any other parent.
            binding?.container?.removeAllViews()
            // 从父容器中移除WebView
            (getWebView().parent as? ViewGroup)?.removeView(getWebView())
            // 销毁WebView
            getWebView().destroy()
        }

        // 清理资源动画
        resourceHolder?.let {
            it.release()
            resourceHolder = null
        }

        super.onDestroy()
        // Cancels the outer fetch coroutine after the base teardown.
        translateJob?.cancel(null)
    }

    // 懒加载获取 WebView
    fun getWebView(): WebView {
        return webViewLazy.value
    }
}
