/*
 * Reacts to a PopupWindow closing according to type. Type 0 plays a rotate-out animation on the
 * media picker's icon. Any other type clears the webpage screen's "key_pop_is_show" flag and
 * cancels every pending handler callback and message. The activity must match the type, because
 * each branch casts without a check.
 */
package com.ralvolio.translator

import android.view.animation.AnimationUtils
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity

import com.media.picker.R
import com.media.picker.ui.MediaPickerActivity
import com.ralvolio.translator.module.webpage.WebpageTransActivity

class PopupDismissListener(val activity: AppCompatActivity, val type: Int) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (type) {
            0 -> {
                (activity as MediaPickerActivity).binding.iconView.startAnimation(
                    AnimationUtils.loadAnimation(
                        activity,
                        R.anim.anim_rotate_out_180
                    )
                )
            }

            else -> {
                (activity as WebpageTransActivity).let {
                    WebpageInfoStore.instance.putBoolean(
                        "key_pop_is_show", false
                    )
                    // Passing null removes every queued callback and message on this handler, not
                    // just those the popup posted.
                    it.handler.removeCallbacksAndMessages(null)
                }

            }
        }

    }
}
