package com.ralvolio.translator

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.bumptech.glide.load.engine.GlideException
import com.ralvolio.translator.bean.Language

internal class FirstPinYinBinder(
    private val firstPinYinView: TextView?,
    private val language: Language,
) : Callback2<Drawable?> {
    /**
     * A loaded icon hides the letter view; only onError makes the letter visible.
     */
    override fun onResult(t: Drawable) {
       firstPinYinView?.run {
           visibility = View.GONE
       }
    }

    // Without an icon the first pinyin letter is shown instead
    override fun onError(error: GlideException?) {
        firstPinYinView?.run {
            text = if (language.isCheckLanguage) "J" else language.firstPinYin
            visibility = View.VISIBLE
        }
    }
}
