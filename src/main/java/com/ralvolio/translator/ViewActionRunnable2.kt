/*
 * Runs one deferred view action picked by curIndex and casts param to the matching type. The
 * actions are running a login activity's pending task, syncing banner indicators with their data
 * source, opening camera translation from MainActivity, cancelling a floating translation, showing
 * a screen-translation dialog, or copying text in the home text fragment.
 */
package com.ralvolio.translator

import android.content.Intent
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.lib.banner.indictor.BaseBannerIndicator
import com.ralvolio.translator.module.camera.preview.CameraTranslationActivity
import com.ralvolio.translator.module.floatwindow.FloatFullTranslateLayout
import com.ralvolio.translator.module.screen.ScreenTranslationActivity
import com.ralvolio.translator.module.text.HomeTextTranslationFragment

/**
 * View操作任务
 */
class ViewActionRunnable2(private val param: Any, private val curIndex: Int) : Runnable {
    override fun run() {
        when (curIndex) {
           0 -> {
               PlNoteLoginActivity.runPendingTask(param as PlNoteLoginActivity)
           }
            1 -> {
                val view = param as BaseBannerIndicator
                // 让指示器数量与数据数量保持一致
                val views = view.indicatorViews
                // Makes the number of indicator views match the source count. For example, 3 views
                // and 5 items adds 2, and 5 views and 3 items removes 2.
                if (views.size < view.indicatorSource!!.getCount()) {
                    val missing = view.indicatorSource!!.getCount() - views.size
                    for (i in 0 until missing) {
                        view.addIndicator(i)
                    }
                } else if (views.size > view.indicatorSource!!.getCount()) {
                    val extra = views.size - view.indicatorSource!!.getCount()
                    for (i in 0 until extra) {
                        view.removeIndicator()
                    }
                }
                // Once the counts match, the indicators are reset and each one gets the configured
                // width.
                view.resetIndicators()
                for (indicatorView in view.indicatorViews) {
                    indicatorView.layoutParams.width = view.indicatorWidth.toInt()
                }
                // The listener is attached only when the source is ready. Clearing first leaves a
                // single listener, and the immediate onScroll call syncs the indicator to the
                // current position.
                if (view.indicatorSource!!.isReady()) {
                    view.indicatorSource!!.clearListener()
                    val listener = view.createScrollListener()
                    view.indicatorSource!!.addListener(listener)
                    listener.onScroll(0f, view.indicatorSource!!.currentPosition())
                }
            }

            2 -> {
                val activity = param as MainActivity
                activity.startActivity(Intent(activity, CameraTranslationActivity::class.java))
                // After 500 ms, UiTaskRunnable branch 3 calls setFirstTabSelected(false) on this
                // same activity.
                MainThreadHandler.postDelayed(500, UiTaskRunnable(activity, 3))
            }

            3 -> {
                val layout = param as FloatFullTranslateLayout
                // Cancels any running translation task, shows a toast from a string resource, then
                // calls onClose if it is set.
                layout.translateTask?.cancel(null)
                ToastUtil.showToastRes(2131821204)
                layout.onClose?.invoke()
            }

            4 -> {
                val activity = param as ScreenTranslationActivity
                activity.dialog.show()
            }
            else -> {
                // Every curIndex that is not 0 to 4 copies text in the home text fragment.
                val fragment = param as HomeTextTranslationFragment
                fragment.copyText("splash")
            }
        }
    }
}
