package com.ralvolio.translator

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class ProgressWebChromeClient(
    private val activity: PhoneLoginWebClientActivity
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Nothing is animated until sessionLists exists.
        val lists = activity.sessionLists ?: return
        val progressBar = lists.progressBar
        val oldProgress = progressBar.progress

        // completed makes the fade start once; later reports of 100 take the else branch.
        if (newProgress >= 100 && !lists.completed) {
            lists.completed = true
            // Progress is set to the final value, then the bar fades out over 1.5 s.
            progressBar.progress = newProgress
            val startProgress = progressBar.progress
            ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f).apply {
                duration = 1500L
                interpolator = DecelerateInterpolator()
                addUpdateListener(ProgressUpdateListener(lists, startProgress))
                addListener(ProgressHideListener(lists))
                start()
            }
        } else {
            // Below 100, progress animates from its current value over 300 ms instead of jumping.
            ObjectAnimator.ofInt(progressBar, "progress", oldProgress, newProgress).apply {
                duration = 300L
                interpolator = DecelerateInterpolator()
                addListener(ProgressSyncListener(lists))
                start()
            }
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }
}
