/*
 * Shows a web page inside the app. Launcher.start copies the caller's bundle into the intent, and
 * initView reads its "url" and "title" extras. With a url, a full-size WebView is added to the
 * container, configured, pointed at BaseUrls.of(url), and given page and progress clients that
 * receive this activity; without one the activity finishes at once. The WebView is created lazily
 * on its first access through getWebView. onDestroy blanks, detaches and destroys it, then
 * releases the progress bar animator.
 */
package com.ralvolio.translator.module.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.ralvolio.translator.BaseUrls
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.BaseListBinding
import com.ralvolio.translator.ClickDispatcher8
import com.ralvolio.translator.InsetsMarginListener
import com.ralvolio.translator.KeyboardHeightWatcher
import com.ralvolio.translator.ProgressBarAnimator
import com.ralvolio.translator.R
import com.ralvolio.translator.WebPageClient
import com.ralvolio.translator.WebProgressClient2

class WebClientActivity : BaseBindingActivity<BaseListBinding>(R.layout.activity_web_client) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    object Launcher {
        @JvmStatic
        fun start(
            context: Context,
            bundle: Bundle
        ) {
            val intent = Intent(context, WebClientActivity::class.java)
            // Only the bundle's extras are passed on. initView expects "url" and reads "title" for
            // the header.
            intent.putExtras(bundle)

            // No task flags are added, so the context must be able to start an activity directly,
            // such as an Activity.
            context.startActivity(intent)
        }
    }

    var webHelper: ProgressBarAnimator? = null
    val webView: Lazy<WebView> = lazy { WebView(this@WebClientActivity) }
    val getWebView get() = webView.value
    /**
     * Read from the intent on first access. It is null when the caller did not supply "url".
     */
    val url: Lazy<String?> = lazy {
        intent.getStringExtra("url")
    }

    override fun initView() {
        KeyboardHeightWatcher(this)
        binding?.rootLayout?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, InsetsMarginListener(it, 1))
        }
        // The bar starts invisible. ProgressBarAnimator wraps this same bar, which is null if
        // binding is null.
        binding?.progressBar?.visibility = View.INVISIBLE
        webHelper = ProgressBarAnimator(binding?.progressBar)
        binding?.titleView?.text = intent.getStringExtra("title")
        binding?.imageView?.setOnClickListener(ClickDispatcher8(this, 3))
        val loadUrl = url.value
        if (loadUrl != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            getWebView.layoutParams = params
            binding?.container?.addView(getWebView)
            val settings: WebSettings = getWebView.settings
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // Together with loadWithOverviewMode, this lets the page lay out with its own viewport
            // and open zoomed out to fit the screen width.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // Fixes page text at 100%, so the system font size does not rescale it.
            settings.textZoom = 100
            settings.setSupportZoom(true)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.allowFileAccess = true
            settings.savePassword = false
            settings.loadsImagesAutomatically = true
            settings.defaultTextEncodingName = "utf-8"
            getWebView.loadUrl(BaseUrls.of(loadUrl))
            getWebView.webViewClient = WebPageClient(this@WebClientActivity)
            getWebView.webChromeClient = WebProgressClient2(this@WebClientActivity)
        } else {
            finish()
        }
    }
    override fun onDestroy() {
        // Reading getWebView here creates the WebView if initView never did, for example when no
        // url was given and finish() ran.
        if (getWebView != null) {
            // Loads an empty page first, so the current page's scripts and media stop before the
            // view is torn down.
            getWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            getWebView.clearHistory()
            binding?.container?.removeAllViews()
            (getWebView.parent as? ViewGroup)?.removeView(getWebView)
            getWebView.destroy()
        }
        webHelper?.release()
        webHelper = null
        // Called last, after the WebView and the animator have been released.
        super.onDestroy()
    }
}
