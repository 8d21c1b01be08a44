package com.ralvolio.translator

import android.content.Intent
import android.view.View
import androidx.activity.ComponentDialog
import androidx.core.widget.ContentLoadingProgressBar
import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator
import com.ralvolio.translator.module.camera.multiple.MultiAlbumImageFragment
import com.ralvolio.translator.module.floatwindow.FloatWindowDescDialogActivity

/**
 * type picks the action and the class that view must be. A mismatch throws ClassCastException.
 */
class ViewActionRunnable(private val view: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                ComponentDialog.a(view as ComponentDialog)
            }

            1 -> {
                ContentLoadingProgressBar.c(view as ContentLoadingProgressBar)
            }

            2 -> {
                (view as BaseBannerIndicator).refresh()
            }

            3 -> {
                (view as BannerHolder.Listener).let {
                    // Refreshes the holder's outer view, not the listener itself.
                    it.outer.refresh()
                }
            }

            4 -> {
                (view as MainActivity).let {
                    it.setThirdTabSelected(false)
                }
            }

            5 -> {
                (view as MultiAlbumImageFragment).let {
                    // Hides the overlay. This is skipped when binding or overlayView is null.
                    it.binding?.overlayView?.visibility = View.GONE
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
