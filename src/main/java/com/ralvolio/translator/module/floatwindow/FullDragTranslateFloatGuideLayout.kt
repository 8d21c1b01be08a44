package com.ralvolio.translator.module.floatwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.ralvolio.translator.R
import com.ralvolio.translator.ViewClickBinder
import com.ralvolio.translator.event.MsgEvent
import org.greenrobot.eventbus.EventBus

/**
 * Shows once how drag translation works: drag the ball onto a text. A tap or the back key closes
 * it.
 */
@SuppressLint("ViewConstructor")
class FullDragTranslateFloatGuideLayout(context: Context) : FrameLayout(context) {

    var onClose: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.float_dran_trans_guide_anim_layout, this)
        ViewClickBinder.bind(this) { onClose?.invoke() }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(MsgEvent(11))
        }
        return super.dispatchKeyEvent(event)
    }
}
