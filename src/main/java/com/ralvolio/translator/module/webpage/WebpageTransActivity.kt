/*
 * Hosts a full-screen WebView that opens the page URL passed in the launching intent. A JavaScript
 * bridge object built from request parameters is attached to the page, and the toolbar buttons and
 * URL field are wired to handler classes that each take this activity. initView restores a
 * language history list from WebpageInfoStore, fills in the target language, then configures and
 * loads the WebView, or finishes at once when no URL was given. switchEditMode toggles the toolbar
 * between editing the URL and viewing the page. onDestroy saves the history list, tears down the
 * WebView and posts an event, and the companion decides whether an ad should be shown.
 */
package com.ralvolio.translator.module.webpage

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.base.subscribe.UserManager
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.BaseUrls
import com.ralvolio.translator.ClearInputClickListener
import com.ralvolio.translator.FinishWebpageOnClick
import com.ralvolio.translator.FocusChangeListener
import com.ralvolio.translator.InsetsListener
import com.ralvolio.translator.JsonUtils
import com.ralvolio.translator.LanguageRegistry
import com.ralvolio.translator.PhonePrivacyInfoSp
import com.ralvolio.translator.PrefsHolder
import com.ralvolio.translator.ProgressBarAnimator
import com.ralvolio.translator.R
import com.ralvolio.translator.TextLanguageManager
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.WebForwardClickHandler
import com.ralvolio.translator.WebpageBackClickAction
import com.ralvolio.translator.WebpageBinding
import com.ralvolio.translator.WebpageChromeClient
import com.ralvolio.translator.WebpageInfoStore
import com.ralvolio.translator.WebpageLanguageClick
import com.ralvolio.translator.WebpageLayoutListener
import com.ralvolio.translator.WebpageOpenClick
import com.ralvolio.translator.WebpageTransClickListener
import com.ralvolio.translator.WebpageUrlEditorActionListener
import com.ralvolio.translator.WebpageViewClient
import com.ralvolio.translator.WebpageWarnPopup
import com.ralvolio.translator.bean.AdInterstitialAction
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.bean.WebpageCreator
import com.ralvolio.translator.bean.WebpageParam
import com.ralvolio.translator.event.MsgAnyEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Every click, focus, editor-action and layout listener constructed below receives this activity
 * as its only argument.
 */
class WebpageTransActivity() : BaseBindingActivity<WebpageBinding>(R.layout.activity_webpage_trans) {
    val webView: WebView by lazy {
        WebView(this)
    }
    val progressHelper: Lazy<ProgressBarAnimator?> = lazy {
        binding?.loadingBar?.let { ProgressBarAnimator(it) }
    }
    /**
     * Built once, on first read; the openId is the logged-in user's when one exists, otherwise the
     * device open id stored in PrefsHolder.
     */
    val webpageParams by lazy {
        val localUserInfo = UserManager.getLocalUserInfo()
        val s =
            PrefsHolder.getString(PrefsHolder.KEY_DEVICE_OPEN_ID, "")
        WebpageParam(
            "auto",
            "en",
            localUserInfo?.openId ?: s, PhonePrivacyInfoSp.getOrCreateAndroidId(this),
            "1.1.0", "com.ralvolio.translator"
        )
    }
    /**
     * Serialization happens on the first read of value, which in initView comes after langTo is
     * assigned, so the JSON handed to the page carries the stored target language rather than the
     * initial one.
     */
    val webpageCreator = lazy { WebpageCreator(JsonUtils.bean2Json(webpageParams)) }

    val clientFactory = lazy { WebpageWarnPopup(this) }
    /**
     * Main-thread handler; onDestroy passes a null token to remove every pending callback and
     * message on it.
     */
    val handler = Handler(Looper.getMainLooper())
    val translateScriptUrl = BaseUrls.of("https://static.translator.example/fe/translator/prod/do_fan_yi.js")
    /**
     * Restored from key_history_list in initView and written back unconditionally in onDestroy.
     */
    val historyList = arrayListOf<Language>()
    val historyLimit = 5

    var webpageUrl: String? = null
    var historyDirty = false

    override fun initView() {

        binding?.root?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, InsetsListener(it, 1))
        }

        // The layout listener is attached only while key_pop_is_show is true, which is also the
        // result when the key was never stored.
        val show =
        WebpageInfoStore.instance.getBoolean("key_pop_is_show", true)

        if (show) {
            binding?.languageButton?.viewTreeObserver?.addOnGlobalLayoutListener(
                WebpageLayoutListener(this)
            )
        }


        webpageUrl = intent.getStringExtra("webpage_url")

        // lifecycleScope dispatches on Dispatchers.Main.immediate and this block never suspends,
        // so when initView runs on the main thread the history is restored before the WebView
        // setup below.
        lifecycleScope.launch {
            val string =
            WebpageInfoStore.instance.getString("key_history_list", "")
            if (string.isNotEmpty()) {
                // A parse that yields null becomes an empty list, so historyList ends up cleared
                // rather than keeping earlier entries.
                val list = JsonUtils.json2Bean(string, object : TypeToken<List<Language>>() {}) ?: emptyList()
                historyList.clear()
                list.forEach {
                    // Entries saved without icon or pinyin are rebuilt from the full language list
                    val v = if (TextUtils.isEmpty(it.icon) || TextUtils.isEmpty(it.firstPinYin)) {
                        LanguageRegistry.findInAllLanguages(it.language, it.name)
                    } else {
                        it
                    }
                    historyList.add(v)
                }
                // The rebuilt list is written back here only if historyDirty is already set, and
                // the flag is reset afterwards.
                if (historyDirty) {
                    WebpageInfoStore.instance
                        .putString(
                            "key_history_list",
                            JsonUtils.bean2Json(historyList)
                        )
                    historyDirty = false
                }
            }
        }

        if (webpageUrl != null) {
            run {
                // Replaces the initial target language with the stored one, defaulting to en,
                // before webpageCreator is first read at the addJavascriptInterface call.
                webpageParams.langTo =
                    WebpageInfoStore.instance.getString(
                        "key_target_language",
                        "en"
                    )
                binding?.webContainer?.addView(
                    webView, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                val webSettings = webView.settings
                with(webSettings)
                {
                    // JavaScript must be enabled for the page to reach the object registered as
                    // jsCreator; mixed-content compatibility mode lets some HTTP resources load
                    // inside HTTPS pages.
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    textZoom = 100
                    setSupportZoom(true)
                    builtInZoomControls = false
                    displayZoomControls = false
                    cacheMode = WebSettings.LOAD_DEFAULT
                    domStorageEnabled = true
                    databaseEnabled = true
                    allowFileAccess = true
                    blockNetworkImage = false
                    savePassword = false
                    loadsImagesAutomatically = true
                    defaultTextEncodingName = "utf-8"
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                webView.addJavascriptInterface(webpageCreator.value, "jsCreator")
                // webpageUrl is a mutable property, so the earlier null check does not smart-cast
                // it; if it is null here, return@run leaves the block without loading the page or
                // installing the two clients.
                webView.loadUrl(webpageUrl ?: return@run)
                webView.webViewClient = WebpageViewClient(this)
                webView.webChromeClient = WebpageChromeClient(this)
            }
        } else {
            // Without a URL the activity finishes, but the button bindings below still run against
            // the existing binding.
            finish()
        }
        binding?.closeButton?.let {
            ViewClickBinder.bind(it, FinishWebpageOnClick(this))
        }
        binding?.openButton?.let {
            ViewClickBinder.bind(it, WebpageOpenClick(this))
        }
        binding?.translateButton?.let {
            ViewClickBinder.bind(it, WebpageTransClickListener(this))
        }
        binding?.urlEditor?.onFocusChangeListener = FocusChangeListener(this)
        binding?.backButton?.let {
            ViewClickBinder.bind(it, WebpageBackClickAction(this))
        }
        binding?.forwardButton?.let {
            ViewClickBinder.bind(it, WebForwardClickHandler(this))
        }
        binding?.clearButton?.let {
            ViewClickBinder.bind(it, ClearInputClickListener(this))
        }
        binding?.urlEditor?.setOnEditorActionListener(WebpageUrlEditorActionListener(this))
        binding?.languageButton?.let {
            ViewClickBinder.bind(it, WebpageLanguageClick(this))
        }
    }

    /**
     * Edit mode shows translate and clear, hides open and centers the text vertically; leaving it
     * hides the keyboard for the focused view, drops focus from the URL field and restores fully
     * centered text.
     */
    fun switchEditMode(isEdit: Boolean) {
        if (isEdit) {
            binding?.translateButton?.visibility = View.VISIBLE
            binding?.openButton?.visibility = View.GONE
            binding?.clearButton?.visibility = View.VISIBLE
            binding?.urlEditor?.gravity = Gravity.CENTER_VERTICAL
        } else {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            val view: View? = currentFocus
            if (view != null && imm != null) {
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            binding?.urlEditor?.clearFocus()
            binding?.translateButton?.visibility = View.GONE
            binding?.openButton?.visibility = View.VISIBLE
            binding?.clearButton?.visibility = View.GONE
            binding?.urlEditor?.gravity = Gravity.CENTER
        }
    }

    override fun onBackPressed() {
        // Back navigates the WebView history first and closes the activity only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        WebpageInfoStore.instance
            .putString(
                "key_history_list",
                JsonUtils.bean2Json(historyList)
            )
        // Loading an empty document and clearing history stops the current page first; the view is
        // then removed from the container and from any other parent, and destroy() runs only after
        // it is out of the view hierarchy.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.clearHistory()
        binding?.webContainer?.removeAllViews()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
        // Reading value here builds the animator if it was never created, then releases it.
        progressHelper.value?.release()
        super.onDestroy()
        // Posted after super.onDestroy, carrying an AdInterstitialAction tagged html_translator.
        EventBus.getDefault()
            .post(MsgAnyEvent(7, AdInterstitialAction(true, "html_translator")))
    }

    companion object {
        /**
         * Returns true only for a non-VIP user with no free uses left: isVip false and
         * hasFreeUsesLeft false give flag false, so the result is true, while either one being
         * true gives false.
         */
        fun shouldShowAd(): Boolean {
            val isVip = UserManager.isVip()
            val flag =
                isVip || TextLanguageManager.getInstance().hasFreeUsesLeft()
            return !flag
        }
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers and resumeTimers act on JavaScript and layout timers for every WebView in
        // the process, not only this one, so they are paired across onPause and onResume.
        webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        webView.resumeTimers()
    }
}
