// Stand-in for the maker's subscription library com.base.subscribe: shows the web page whose url and title
// the intent carries (EXTRA_URL, EXTRA_TITLE), with a progress bar while it loads; the page's own title
// replaces the given one once it arrives.
package com.base.subscribe.module.web

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.base.subscribe.R

class WebClientActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val DEFAULT_FLAG = 0
    }

    class Binding(val root: View, val tvTitle: TextView, val progressBar: ProgressBar, val webView: WebView)

    lateinit var binding: Binding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.sub_activity_web_client, null, false)
        binding = Binding(
            root,
            ViewCompat.requireViewById(root, R.id.tvTitle),
            ViewCompat.requireViewById(root, R.id.sub_web_progress),
            ViewCompat.requireViewById(root, R.id.sub_web_view),
        )
        setContentView(root)
        ViewCompat.requireViewById<View>(root, R.id.iv_close).setOnClickListener { finish() }
        binding.tvTitle.text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                if (!title.isNullOrEmpty()) {
                    binding.tvTitle.text = title
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        })
        intent.getStringExtra(EXTRA_URL)?.takeIf { it.isNotEmpty() }?.let { binding.webView.loadUrl(it) }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
