/*
 * Runs one of five UI actions, chosen by type, and casts target to the class that action needs.
 * The actions are: refresh a banner indicator, open voice translation from the main activity, hide
 * the album result view, bind clicks on the float layout, or launch the main screen from splash. A
 * target that does not match its type throws ClassCastException when run.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator
import com.ralvolio.translator.module.camera.multiple.MultiAlbumImageFragment
import com.ralvolio.translator.module.floatwindow.FloatFullTranslateLayout
import com.ralvolio.translator.module.splash.SplashActivity
import com.ralvolio.translator.module.voice.VoiceTranslationActivity

class DispatchRunnable3(private val target: Any, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val indicator = target as BaseBannerIndicator
                indicator.refresh()
            }
            1 -> {
                val activity = target as MainActivity
                activity.startActivity(Intent(activity, VoiceTranslationActivity::class.java))
                // After the voice screen is started, a second action of type 4 on the same
                // activity is posted to run 500 ms later.
                MainThreadHandler.postDelayed(500L, PostActionRunnable(activity, 4))
            }
            2 -> {
                val fragment = target as MultiAlbumImageFragment
                // binding may be null, and in that case nothing is hidden.
                val binding = fragment.binding as FragMultiAlbumResultLayoutBinding?
                if (binding != null) {
                    binding.root.visibility = View.GONE
                }
            }
            3 -> {
                val layout = target as FloatFullTranslateLayout
                ViewClickBinder.bind(layout, FloatLayoutAction(layout))
            }
            else -> {
                val activity = target as SplashActivity
                // Only the first run that finds launched false calls launchMain. Later runs do
                // nothing, even if they come from other threads.
                if (activity.launched.compareAndSet(false, true)) {
                    activity.launchMain()
                }
            }
        }
    }
}
