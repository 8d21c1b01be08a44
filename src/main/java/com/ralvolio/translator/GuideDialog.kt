package com.ralvolio.translator

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ralvolio.translator.module.screen.ScreenTranslationActivity

class GuideDialog(ctx: ScreenTranslationActivity, val guideType: Int) : Dialog(ctx, R.style.GuideDialog) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cue_dialog)
        val title = findViewById<TextView>(R.id.cue_title)
        val body = findViewById<TextView>(R.id.cue_body)
        val actionIcon = findViewById<LottieAnimationView>(R.id.action_icon)
        // guideType 0 and 1 pick their own guides; any other value falls through to the third
        // guide.
        if (guideType == 0) {
            title.text = context.getString(R.string.guide_one_title)
            body.text = context.getString(R.string.guide_one_des)
            actionIcon.setAnimation("lottie_function_guide_one.json")
        } else if (guideType == 1) {
            // Type 1 sets no title or body, so the layout's own text stays.
            actionIcon.setAnimation("lottie_function_guide_two.json")
        } else {
            title.text = context.getString(R.string.guide_three_title)
            body.text = context.getString(R.string.guide_three_des)
            actionIcon.setAnimation("lottie_function_guide_three.json")
        }
        val close = findViewById<View>(R.id.ivClose)
        // The close button only dismisses the dialog.
        ViewClickBinder.bindClick(close) {
            this.dismiss()
        }
    }
}
