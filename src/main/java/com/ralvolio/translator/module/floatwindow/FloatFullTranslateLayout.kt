package com.ralvolio.translator.module.floatwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.R
import com.ralvolio.translator.TranslatorNetAdapter
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.event.MsgEvent
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

/**
 * The full-screen translation overlay: one translated text is laid over each text of the screen
 * (TranslationBeanHandler). A tap or the back key closes it.
 */
@SuppressLint("ViewConstructor")
class FloatFullTranslateLayout(context: Context) : FrameLayout(context) {

    var onClose: (() -> Unit)? = null

    /** The running batch translation. */
    var translateTask: Job? = null

    val networkState = TranslatorNetAdapter()

    init {
        View.inflate(context, R.layout.float_full_translate_layout, this)
        isFocusableInTouchMode = true
        ViewClickBinder.bind(this) { onClose?.invoke() }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(MsgEvent(11))
        }
        return super.dispatchKeyEvent(event)
    }

    /** A closed overlay stops its translation and its 10 s timeout. */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MainThreadHandler.removeCallbacks("NET_WORK_TOKEN")
        translateTask?.cancel(null)
    }
}
