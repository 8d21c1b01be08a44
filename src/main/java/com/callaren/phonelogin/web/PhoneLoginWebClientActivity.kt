/*
 * Hosts a screen that loads a login address into a WebView added at runtime, beneath a title taken
 * from the "title" extra, a clickable image and a progress bar. onCreate makes the status bar
 * transparent, inflates the binding, and then fetches the address once from urlLazy. If no address
 * comes back, the activity just finishes. The binding and the WebView are both lazy, so the first
 * read of either creates it. onDestroy tears the WebView down before releasing the progress
 * animator.
 */
package com.callaren.phonelogin.web

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import com.callaren.phonelogin.PhoneLoginHelper
import com.ralvolio.translator.ContentLayoutTracker
import com.ralvolio.translator.LazyViewFactory
import com.ralvolio.translator.LoginPageSupplier
import com.ralvolio.translator.PhoneLoginWebClientBindingInflater
import com.ralvolio.translator.PhoneLoginWebViewClient
import com.ralvolio.translator.ProgressBarAnimator
import com.ralvolio.translator.ProgressLayoutBinding
import com.ralvolio.translator.ProgressWebChromeClient
import com.ralvolio.translator.ViewClickDispatcher2
import com.ralvolio.translator.WindowInsetsTopMarginListener

class PhoneLoginWebClientActivity : Activity() {

    companion object {
        const val INITIAL_FLAG = 0
    }


    var sessionLists: ProgressBarAnimator? = null
    /**
     * The inflater is handed to lazy as its initializer, so inflation happens on the first read of
     * binding, which is setContentView below.
     */
    val binding: ProgressLayoutBinding by lazy(PhoneLoginWebClientBindingInflater(this))

    /**
     * Reading webView, which is declared further down and delegated to this Lazy, is what creates
     * the view. onDestroy also reads it, so a screen that finished for lack of an address still
     * creates one there.
     */
    val webViewLazy: Lazy<WebView> = lazy { LazyViewFactory(this, 1).invoke() as WebView }
    /**
     * This is resolved once, and a null result is what sends onCreate to finish() instead of
     * building the page.
     */
    val urlLazy: Lazy<String?> = lazy { LoginPageSupplier(this, 1).invoke() as String? }
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 正规写法：沉浸式状态栏
        window.apply {
            // Translucent status is cleared and system bar backgrounds are enabled, because
            // statusBarColor below only takes effect with both.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 状态栏文字/图标深色
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            // 背景透明
            statusBarColor = Color.TRANSPARENT
        }

        setContentView(binding.rootView)
        ContentLayoutTracker(this)
        binding?.secondaryLayout?.let {
            // Content is laid out under the status bar, so window insets are routed to this
            // layout's listener.
            ViewCompat.setOnApplyWindowInsetsListener(it, WindowInsetsTopMarginListener(it, 0))
        }
        // The bar starts hidden, and the animator built on the next line wraps this same bar.
        binding?.progressBar?.visibility = View.INVISIBLE
        sessionLists = ProgressBarAnimator(binding.progressBar)
        binding?.titleText?.text = intent.getStringExtra("title")
        binding?.imageView?.setOnClickListener(ViewClickDispatcher2(this, 3))
        // Everything up to the client setup runs only with a non-null address. The let block ends
        // in Unit, so the elvis branch fires only when the address itself is null.
        urlLazy.value?.let { value ->
            val layoutParams =       FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // MATCH_PARENT in both directions makes the page fill contentFrame.
            webView.layoutParams = layoutParams
            binding?.contentFrame?.addView(webView)
            val settings: WebSettings = webView.settings
            settings.apply {
                // 允许js交互
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                useWideViewPort = true
                loadWithOverviewMode = true
                // 强制100%文字缩放
                setTextZoom(100)
                setSupportZoom(true)
                builtInZoomControls = false
                displayZoomControls = false
                setCacheMode(WebSettings.LOAD_DEFAULT)
                setDomStorageEnabled(true)
                setDatabaseEnabled(true)

                allowFileAccess = true
                savePassword = false
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
            }

            webView.loadUrl(value)

            webView.webViewClient = PhoneLoginWebViewClient(this)
            webView.webChromeClient = ProgressWebChromeClient(this)
            // Remote debugging is a process-wide static switch, and it is turned on only when the
            // helper's log flag is set.
            if (PhoneLoginHelper.isLogPrint) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        } ?: finish()
    }

    val webView: WebView by webViewLazy

    override fun onDestroy() {
        // The teardown order is: blank the page and clear history while the view is still
        // attached, then detach it, then destroy it last, since the instance is unusable
        // afterwards.
        webView?.let {
            // 1. 先清空页面内容
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            // 2. 清除历史
            it.clearHistory();
            binding?.contentFrame?.removeAllViews()
            // 3. 从界面移除
            (webView?.parent as? ViewGroup)?.removeView(webView)
            // 4. 销毁 WebView
            it.destroy()
        }
        // Both listener lists are emptied before the reference is dropped.
        sessionLists?.release()
        sessionLists = null
        // The superclass call runs only after the WebView and animator cleanup.
        super.onDestroy()
    }
}
