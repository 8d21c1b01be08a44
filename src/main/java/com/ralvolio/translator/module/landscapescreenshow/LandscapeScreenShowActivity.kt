/*
 * Shows a translation full screen in landscape. initView reads the text and the language code from
 * the launching intent, puts the text on screen, and wires the back button and a click on the top
 * animation. Two static helpers show or hide the top and bottom animation views from outside the
 * activity, and both do nothing while the binding is null. Leaving the screen cancels any TTS
 * upload and releases the shared audio player.
 */
package com.ralvolio.translator.module.landscapescreenshow

import android.content.pm.ActivityInfo
import android.view.View
import androidx.core.view.ViewCompat
import com.ralvolio.translator.BaseBindingActivity
import com.ralvolio.translator.ActivityBindings
import com.ralvolio.translator.AudioPlayer
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.FinishActivityClick
import com.ralvolio.translator.InsetsMarginListener
import com.ralvolio.translator.LoginGateClickAction
import com.ralvolio.translator.R
import com.ralvolio.translator.TtsUploader

//全屏手机横屏显示
class LandscapeScreenShowActivity :
    BaseBindingActivity<ActivityBindings>(R.layout.activity_full_screen_show) {
    companion object {

        @JvmStatic
        fun toggleTopAnimation(activity: LandscapeScreenShowActivity, show: Boolean) {
            val topView = activity.binding?.topAnimation ?: return
            if (show) {
                topView.visibility = View.VISIBLE
                topView.alpha = 1f
                topView.playAnimation()
            } else {
                // Hiding only fades and pauses the top view, and its visibility stays VISIBLE, so
                // a later show resumes from the paused frame.
                topView.alpha = 0f
                topView.pauseAnimation()
            }
        }

        @JvmStatic
        fun toggleBottomAnimation(activity: LandscapeScreenShowActivity, show: Boolean) {
            val bottomView = activity.binding?.bottomAnimation ?: return
            if (show) {
                // The bottom animation is reset to progress 0 so that each show plays from its
                // start.
                bottomView.setProgress(0f)
                bottomView.alpha = 1f
                bottomView.playAnimation()
            } else {
                // Pausing and then cancelling stops the bottom animation fully before it is made
                // transparent.
                bottomView.pauseAnimation()
                bottomView.cancelAnimation()
                bottomView.alpha = 0f
            }

        }
    }

    override fun initView() {
        // 适配系统栏边距
        binding?.apply {

            this.rootLayout?.apply {
                // Insets are turned into margins on the root layout so the content clears the
                // system bars.
                ViewCompat.setOnApplyWindowInsetsListener(
                    this,
                    InsetsMarginListener(this, 0)
                )
            }
            // 返回按钮点击事件
            this.backButton?.apply {
                ViewClickBinder.bind(this, FinishActivityClick(this@LandscapeScreenShowActivity))
            }
        }

        // 接收并显示翻译内容
        val content: String? = intent?.getStringExtra("TranslatorContent")
        this@LandscapeScreenShowActivity.binding?.contentText?.apply {
            text = content
        }
        // The language code and the text both go to the top animation's click action, which gates
        // the action behind login.
        val code = this@LandscapeScreenShowActivity.intent?.getStringExtra("LanguageCode")
        binding?.topAnimation?.apply {
            ViewClickBinder.bind(
                this,
                LoginGateClickAction(this@LandscapeScreenShowActivity, code, content)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Work is stopped in onPause, so no audio keeps playing after the screen goes to the
        // background.
        TtsUploader.cancel()
        AudioPlayer.InstanceHolder.INSTANCE.release()
    }

    override fun onResume() {
        super.onResume()
        // The orientation is set again on every resume, so the screen returns to landscape after
        // coming back.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }


}
