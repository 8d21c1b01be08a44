/*
 * WebChromeClient that mirrors page progress into the activity's progress holder and puts the page
 * title into its title view. Below 100, or once the finish has already been handled, progress
 * animates from the bar's current value to the new one over 300 ms. The first report of 100 fills
 * the bar and fades it out over 1.5 s. Nothing happens when progressHolder is null.
 */
package com.ralvolio.translator

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.base.subscribe.module.web.WebClientActivity

class WebProgressClient(private val activity: WebClientActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.progressHolder?.let { holder ->
            val progressBar = holder.progressBar
            val currentProgress = progressBar.progress
            if (newProgress >= 100 && !holder.showing) {
                // 加载完成，隐藏进度条
                holder.showing = true
                progressBar.progress = newProgress
                val curProgress = progressBar.progress
                val animator = ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f).apply {
                    duration = 1500
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(ProgressAnimatorUpdater(holder, curProgress))
                    addListener(ProgressAnimatorEndListener(holder))
                    start()
                }
            } else {
                //平滑更新进度
                val animator = ObjectAnimator
                    .ofInt(progressBar, "progress", currentProgress, newProgress)
                    .apply {
                        duration = 300
                        interpolator = DecelerateInterpolator()
                        addListener(ProgressClearAnimationListener(holder))
                        start()
                    }
            }
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        activity.binding.tvTitle.text = title
    }
}
