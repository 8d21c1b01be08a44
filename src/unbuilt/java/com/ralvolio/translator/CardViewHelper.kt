/*
 * Builds a shadowed card background and sizes a card view host from it. initCardView creates a
 * ShadowCardDrawable, passes it to cardView.c and then calls updateCardPadding. That method reads
 * the drawable's shadow size, corner radius and inset shadow, computes two rounded-up sizes for
 * cardView.d, and copies the drawable's padding through cardView.e. The static getShadowDrawable
 * casts the host's background, so the background must be a ShadowCardDrawable.
 */
package com.ralvolio.translator

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.RectF
import com.meetsl.scardview.SCardView

open class CardViewHelper {

    companion object {
        @JvmStatic
        fun getShadowDrawable(cardView: ViewHost): ShadowCardDrawable {
            // Throws ClassCastException if the card's background is any other type.
            return cardView.getCardBackground() as ShadowCardDrawable
        }

    }

    private val mTempRectF = RectF()

    fun getCardHeight(cardView: SCardView.a): Float {
        val shadowDrawable = getShadowDrawable(cardView)
        val maxShadowSize = shadowDrawable.maxShadowSize
        val cornerRadius = shadowDrawable.cornerRadius
        val insetShadow = shadowDrawable.insetShadow
        // The shadow term here is 1.5 × maxShadowSize / 2; with maxShadowSize 4, cornerRadius 8
        // and insetShadow 2, vertical is 2 × max(4, 13) = 26 and the height is 2 × (2 + 6) + 26 =
        // 42.
        val vertical = 2f * Math.max(maxShadowSize, cornerRadius + insetShadow + 1.5f * maxShadowSize / 2f)
        return 2f * (insetShadow + 1.5f * maxShadowSize) + vertical
    }

    fun initCardView(cardView: SCardView.a, context: Context, backgroundColor: ColorStateList, radius: Float, elevation: Float, maxElevation: Float, decoration: Int, textColor: Int, alpha: Int) {
        val sRoundRectDrawableWithShadow = ShadowCardDrawable(cardView,
                context.resources, backgroundColor, radius, elevation, maxElevation,
                decoration, textColor, alpha)
        // useCompatPadding comes from cardView.b(), and the drawable is invalidated before it is
        // handed to cardView.c.
        sRoundRectDrawableWithShadow.useCompatPadding = cardView.b()
        sRoundRectDrawableWithShadow.invalidateSelf()
        cardView.c(sRoundRectDrawableWithShadow)
        // The padding depends on the drawable's metrics, so it is recomputed only after the new
        // drawable has been handed to the card.
        updateCardPadding(cardView)
    }

    fun updateCardPadding(cardView: SCardView.a) {
        val shadowPadding = Rect()
        getShadowDrawable(cardView).getPadding(shadowPadding)
        val shadowDrawable = getShadowDrawable(cardView)
        val maxShadowSize = shadowDrawable.maxShadowSize
        val cornerRadius = shadowDrawable.cornerRadius
        val insetShadow = shadowDrawable.insetShadow
        // Unlike getCardHeight, this uses maxShadowSize / 2 without the 1.5 factor; with the same
        // 4, 8 and 2 it gives 2 × max(4, 12) = 24, so the first argument is ceil(24 + 2 × 6) = 36
        // and the second is ceil(42) = 42.
        val vertical = 2f * Math.max(maxShadowSize, cornerRadius + insetShadow + maxShadowSize / 2f)
        cardView.d(Math.ceil((vertical + 2f * (maxShadowSize + insetShadow)).toDouble()).toInt(), Math.ceil(getCardHeight(cardView).toDouble()).toInt())
        cardView.e(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom)
    }
}
