package com.ralvolio.translator

import android.content.Intent
import android.view.View
import androidx.activity.ComponentDialog
import androidx.core.widget.ContentLoadingProgressBar
import com.lib.banner.indictor.BaseBannerIndicator
import com.ralvolio.translator.module.camera.multiple.MultiAlbumImageFragment
import com.ralvolio.translator.module.floatwindow.FloatWindowDescDialogActivity

/**
 * type picks the action and the class that view must be. A mismatch throws ClassCastException.
 */
class ViewActionRunnable(private val view: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // The dialog's back-press fallback: a cancelable dialog is cancelled.
                (view as ComponentDialog).onBackPressed()
            }

            1 -> {
                (view as ContentLoadingProgressBar).hide()
            }

            2 -> {
                (view as BaseBannerIndicator).refresh()
            }

            // Case 3 was the banner library's own data listener (refreshing its indicator); that
            // library is a stand-in whose indicator refreshes itself, and nothing posts the case.

            4 -> {
                (view as MainActivity).let {
                    it.setThirdTabSelected(false)
                }
            }

            5 -> {
                (view as MultiAlbumImageFragment).let {
                    // Hides the overlay. This is skipped when binding or the image is null.
                    it.binding?.cameraOriginalIv?.visibility = View.GONE
                }
            }

            else -> {
                (view as View).let {
                    //跳转到悬浮窗说明
                    val context = it.context ?: return@let
                    // Any type above 5 treats view as a View. Without a context, nothing is
                    // launched.
                    context.startActivity(Intent(context, FloatWindowDescDialogActivity::class.java))
                }
            }
        }
    }
}
