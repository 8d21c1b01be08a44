/*
 * Shows a floating translation panel built on a FrameLayout. It inflates its own layout, reads the
 * saved source and target languages from ScreenLanguagePrefs, and binds click handlers to the
 * panel, its buttons and its Lottie animations. Speech goes through TtsUploader, with a
 * TranslateDialogCallback that receives this view and the two animations passed to speak.
 * Detaching from the window cancels pending main-thread callbacks, TTS, audio playback and
 * translateJob, then clears both texts and the request state.
 */
package com.ralvolio.translator.module.floatwindow

import android.text.TextUtils
import android.view.View

import com.ralvolio.translator.AudioPlayer
import com.ralvolio.translator.CopyTextClickListener
import com.ralvolio.translator.CopyTranslationClick
import com.ralvolio.translator.DialogTouchListener
import com.ralvolio.translator.FloatTranslateClickListener
import com.ralvolio.translator.FloatTranslateRetryAction
import com.ralvolio.translator.GlobalFloatDialogClickAction
import com.ralvolio.translator.JsonUtils
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.R
import com.ralvolio.translator.ScreenLanguagePrefs
import com.ralvolio.translator.TaskRunnable2
import com.ralvolio.translator.TranslateDialogCallback
import com.ralvolio.translator.TranslatorNetAdapter
import com.ralvolio.translator.TtsUploader
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.event.MsgEvent
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

class GlobalFloatTranslateDialog :
    android.widget.FrameLayout {

    var onClose: (() -> Unit)? = null
    var dismissed = false
    /**
     * Cleared to null on detach, together with dismissed and both texts.
     */
    internal var pendingRequest: TaskRunnable2? = null
    val liveState : TranslatorNetAdapter = TranslatorNetAdapter()

    var contentLayout: android.widget.LinearLayout? = null
    var clearButton: android.widget.TextView? = null
    var closeButton: android.widget.ImageView? = null
    var sourceText: android.widget.TextView? = null
    var sourceSpeakAnimation: com.airbnb.lottie.LottieAnimationView? = null
    var micAnimation: com.airbnb.lottie.LottieAnimationView? = null
    var switchLanguageButton: android.widget.ImageView? = null
    var sourceScroll: androidx.core.widget.NestedScrollView? = null
    var targetSpeakAnimation: com.airbnb.lottie.LottieAnimationView? = null
    var targetText: android.widget.TextView? = null
    var targetScroll: androidx.core.widget.NestedScrollView? = null
    /**
     * Cancelled on detach; it stays null until other code assigns a job.
     */
    var translateJob: Job? = null
    var recordAnimation: com.airbnb.lottie.LottieAnimationView? = null
    /**
     * Filled in setupViews from the stored language JSON, so it holds a value right after
     * construction.
     */
    var sourceLanguage: String = ""
    var targetLanguage: String = ""

    constructor(context: android.content.Context) : super(context) {
        // Both constructors inflate before setupViews, because the findViewById calls there only
        // find children that the inflated layout has added to this view.
        View.inflate(context, R.layout.float_window_translate_dialog_layout, this)
        setupViews()
    }

    constructor(context: android.content.Context, attrs: android.util.AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.float_window_translate_dialog_layout, this)
        setupViews()
    }

    /**
     * The back key posts an EventBus event and is still passed to super, so normal key dispatch
     * continues after the post.
     */
    override fun dispatchKeyEvent(event: android.view.KeyEvent?): Boolean {
        if (event?.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(MsgEvent(11))
        }
        return super.dispatchKeyEvent(event)
    }

    fun setContentVisible(visible: Boolean) {
        contentLayout?.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    fun setClearVisible(visible: Boolean) {
        clearButton?.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    // Binds views and click handlers once the layout has been inflated
    fun setupViews() {
        sourceLanguage = JsonUtils.json2Bean(ScreenLanguagePrefs.getInstance().getSourceLanguage(), Language::class.java).language
        targetLanguage = JsonUtils.json2Bean(ScreenLanguagePrefs.getInstance().getTargetLanguage(), Language::class.java).language
        sourceText = findViewById(R.id.sourceText)
        sourceScroll = findViewById(R.id.sourceScroll)
        targetScroll = findViewById(R.id.targetScroll)
        contentLayout = findViewById(R.id.contentLayout)
        clearButton = findViewById(R.id.clearButton)
        targetText = findViewById(R.id.targetText)
        closeButton = findViewById(R.id.closeButton)
        switchLanguageButton = findViewById(R.id.switchLanguageButton)
        sourceSpeakAnimation = findViewById(R.id.sourceSpeakAnimation)
        targetSpeakAnimation = findViewById(R.id.targetSpeakAnimation)
        micAnimation = findViewById(R.id.micAnimation)
        recordAnimation = findViewById(R.id.recordAnimation)
        // The whole panel gets its own handler, built with this view, separate from the child
        // buttons below.
        ViewClickBinder.bind(this, DialogTouchListener(this))
        closeButton?.let { ViewClickBinder.bind(it, CopyTranslationClick(this)) }
        switchLanguageButton?.let { ViewClickBinder.bind(it, CopyTextClickListener(this)) }
        clearButton?.let { ViewClickBinder.bind(it, GlobalFloatDialogClickAction(this)) }
        sourceSpeakAnimation?.let { ViewClickBinder.bind(it, FloatTranslateClickListener(this)) }
        micAnimation?.let { ViewClickBinder.bind(it, FloatTranslateRetryAction(this)) }
    }

    /**
     * Both animations go to the callback along with this view, so the callback can act on
     * whichever pair the caller chose.
     */
    fun speak(text: String?, language: String?, voiceAnimation: com.airbnb.lottie.LottieAnimationView?, speakOutAnimation: com.airbnb.lottie.LottieAnimationView?) {
        // An empty or null text or language returns without calling speak, so the non-null
        // assertions below cannot fail.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(language)) return
        TtsUploader.upload(
            context,
            language!!,
            text!!,
            TranslateDialogCallback(this, voiceAnimation, speakOutAnimation)
        )
    }

    /**
     * Showing resets progress to 0 so the animation restarts from the first frame. Hiding stops it
     * and zeroes alpha instead of changing visibility, so the layout does not shift.
     */
    fun toggleTranslateAnimation(translateAnimation: com.airbnb.lottie.LottieAnimationView?, isVisible: Boolean) {
        translateAnimation?.let {
            if (isVisible) {
                it.setProgress(0f)
                it.setAlpha(1f)
                it.playAnimation()
            } else {
                it.pauseAnimation()
                it.cancelAnimation()
                it.setAlpha(0f)
            }
        }

    }

    fun toggleRecordAnimation(recordAnimation: com.airbnb.lottie.LottieAnimationView?, isVisible: Boolean) {
        recordAnimation?.let {
            // Only the show branch sets VISIBLE. Hiding just zeroes alpha and cancels, so the view
            // keeps its space.
            if (isVisible) {
                it.visibility = android.view.View.VISIBLE
                it.setAlpha(1f)
                it.playAnimation()
            } else {
                it.setAlpha(0f)
                it.cancelAnimation()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drop pending network callbacks and stop playback before clearing state
        MainThreadHandler.removeCallbacks("NET_WORK_TOKEN")
        TtsUploader.cancel()
        AudioPlayer.InstanceHolder.INSTANCE.release()
        // Clearing the texts and state here means the next attach starts with an empty panel.
        sourceText?.text = ""
        targetText?.text = ""
        translateJob?.cancel(null)
        dismissed = false
        pendingRequest = null
    }
}
