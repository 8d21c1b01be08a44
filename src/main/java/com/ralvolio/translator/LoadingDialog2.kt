/*
 * Shows a modal loading dialog that loops a Lottie animation from an asset file forever at 1.4x
 * speed. Touching outside the dialog does not cancel it, so whoever shows it must dismiss it.
 */
package com.ralvolio.translator

import android.content.Context
import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.base.subscribe.R

class LoadingDialog2(context: Context): AppDialogBase(context, R.style.AppDialog){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.loading_dialog_layout)

        val view = findViewById<View>(R.id.upload_lottie_animate) as LottieAnimationView
        view.setAnimation("lottie_tts_loading.json")
        view.repeatCount = LottieDrawable.INFINITE
        view.speed = 1.4f

        view.playAnimation()
    }
}
