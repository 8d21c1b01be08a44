/*
 * Runs one deferred action chosen by kind against a target of the matching type, for posting
 * through a handler. The kinds cover hiding a progress bar, refreshing a banner indicator, opening
 * simultaneous translation, focusing the float window, abandoning a pending float translation, and
 * sliding in a course panel. A kind that does not match the target's type throws
 * ClassCastException when the runnable runs.
 */
package com.ralvolio.translator

import android.content.Intent
import android.content.res.Resources
import android.view.View

import androidx.core.widget.ContentLoadingProgressBar

import com.lib.banner.indictor.BaseBannerIndicator
import com.ralvolio.translator.module.floatwindow.FloatButtonService
import com.ralvolio.translator.module.floatwindow.GlobalFloatTranslateDialog
import com.ralvolio.translator.module.screen.AccessibleCourseActivity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationActivity

class DelayedActionRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ContentLoadingProgressBar).visibility = View.GONE
            1 -> {
                val indicator = target as BaseBannerIndicator
                indicator.refresh()
            }

            2 -> {
                val activity = target as MainActivity
                activity.startActivity(Intent(activity, SimultaneousTranslationActivity::class.java))
                // After the new screen starts, a follow-up view action for the same activity is
                // queued 500 ms later.
                MainThreadHandler.postDelayed(500L, ViewActionRunnable(activity, 4))
            }

            3 -> {
                val service = target as FloatButtonService
                service.fullTranslateLayout?.requestFocus()
            }

            4 -> {
                val dialog = target as GlobalFloatTranslateDialog
                // When this runs, the pending translation job is cancelled and a network-error
                // toast is shown.
                dialog.translateJob?.cancel(null)
                ToastUtil.showToastResText(R.string.ssfyj_app_ts_main_net_error)
            }

            else -> {
                val activity = target as AccessibleCourseActivity
                // The runnable can fire after the view is gone, so it does nothing when the
                // binding is null.
                val binding = activity.binding ?: return
                val container = binding.container
                // The panel is parked below the screen by its height plus the screen width minus
                // two 16 dp margins. For example, height 400 px, width 1080 px and 48 px per 16 dp
                // gives 400 + 1080 − 96 = 1384.
                activity.hiddenTranslationY = container.height
                    .toFloat() + Resources.getSystem().displayMetrics.widthPixels.toFloat() -
                        (DensityUtils.dpToPx(16f) * 2)
                container.translationY = activity.hiddenTranslationY
                container.alpha = 1.0f
                // The panel then slides back to its resting position over 300 ms.
                container.animate()
                    .translationY(0.0f)
                    .setDuration(300L)
                    .start()
            }
        }
    }
}
