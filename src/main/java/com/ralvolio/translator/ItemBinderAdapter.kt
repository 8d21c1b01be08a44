package com.ralvolio.translator

import com.airbnb.lottie.LottieAnimationView
import com.ralvolio.translator.database.bean.TextTransHistoryBean

/**
 * Row of the text history screen: source and translation with a speaker (lm_loading, animated
 * while the speech plays) and a pending animation (lm_pend, while the speech is made). items keeps
 * every holder bound so far, so playback can be reset on all rows at once.
 */
class ItemBinderAdapter : BaseAdapter<TextTransHistoryBean>(R.layout.item_layout_text_translation_result) {
    val items = ArrayList<HistoryViewHolder>()

    override fun convert(holder: HistoryViewHolder, item: TextTransHistoryBean, position: Int) {
        if (!items.contains(holder)) {
            items.add(holder)
        }
        holder.setText(R.id.sourceText, item.srcContent)
        holder.setText(R.id.targetText, item.dstContent)
        val lmLoading = holder.getView(R.id.lm_loading) as LottieAnimationView
        val lmPause = holder.getView(R.id.lm_pause) as LottieAnimationView
        val lmPend = holder.getView(R.id.lm_pend) as LottieAnimationView
        lmPause.alpha = 0f
        when {
            item.isDowning -> {
                lmLoading.alpha = 0f
                lmPend.alpha = 1f
                lmPend.playAnimation()
            }
            item.isPlaying -> {
                lmPend.cancelAnimation()
                lmPend.alpha = 0f
                lmLoading.alpha = 1f
                lmLoading.playAnimation()
            }
            else -> {
                lmPend.cancelAnimation()
                lmPend.alpha = 0f
                // The speaker rests on its last frame.
                lmLoading.cancelAnimation()
                lmLoading.progress = 1f
                lmLoading.alpha = 1f
            }
        }
    }
}
