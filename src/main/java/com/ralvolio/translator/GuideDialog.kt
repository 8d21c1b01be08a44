/*
 * Shows a guide dialog that plays one of three Lottie animations chosen by guideType, and closes
 * it when the close view is tapped. onCreate inflates the layout and then fills in the title, the
 * body and the animation file. Type 0 and every value other than 1 set both texts, while type 1
 * keeps the text the layout already has.
 */
package com.ralvolio.translator

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

class GuideDialog(ctx: ScreenTranslationActivity, val guideType: Int) : Dialog(ctx, R.style.CustomDialog) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_guide_anim_layout)
        val title = findViewById<TextView>(R.id.cue_title)
        val body = findViewById<TextView>(R.id.cue_body)
        val actionIcon = findViewById<LottieAnimationView>(R.id.action_icon)
        if (guideType == 0) {
            title?.text = context.getString(R.string.ssfyj_app_str_full_screen_trans)
            body?.text = context.getString(R.string.ssfyj_app_str_full_screen_info)
            actionIcon?.setAnimation("lottie_function_guide_one.json")
        } else if (guideType == 1) {
            actionIcon?.setAnimation("lottie_function_guide_two.json")
        } else {
            title?.text = context.getString(R.string.ssfyj_app_str_float_boll_set_text)
            body?.text = context.getString(R.string.ssfyj_app_str_float_boll_switch_info_text)
            actionIcon?.setAnimation("lottie_function_guide_three.json")
        }
        // If the layout has no ivClose view, the safe call skips the binding and no close handler
        // is attached.
        val close = findViewById<View>(R.id.ivClose)
        close?.let {
            ViewClickBinder.bind(it) {
                this.dismiss()
            }
        }
    }
}
