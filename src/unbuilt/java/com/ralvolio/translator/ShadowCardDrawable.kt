/*
 * Draws a card as a rounded rectangle inside a gradient shadow, with shadow and card shifted apart
 * by a light direction from 1 to 9. setShadowSize and bounds changes mark the drawable dirty. The
 * next draw rebuilds shadowBounds, the corner path and the gradients, then paints four corner
 * pieces and edge strips by rotating one quarter shape, and last the card through the shared
 * RoundRectDrawer. getPadding reports room for the shadow, and tint sets the card color for each
 * state.
 */
package com.ralvolio.translator

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.meetsl.scardview.R
import com.meetsl.scardview.SCardView
import kotlin.math.ceil

/**
 * A rounded rectangle drawable which also includes a shadow around.
 */
class ShadowCardDrawable(
    private val host: SCardView.a,
    resources: Resources,
    private var tint: ColorStateList?,
    roundRectRadius: Float,
    shadowSize: Float,
    maxShadowSize: Float,
    lightDirection: Int,
    startColor: Int,
    endColor: Int
) : Drawable() {

    /**
     * Holds an even whole number set by setShadowSize; it sets the shadow margins in rebuildShadow
     * and getPadding.
     */
    private var maxShadowSize = 0f

    /**
     * Shadow size after rounding and clamping to the max; half of it shifts the card in draw and
     * adds to the corner inset.
     */
    private var rawShadowSize = 0f

    private var cornerRadius = 0f

    /**
     * Width of the shadow band beyond the corner radius, recomputed in setShadowSize.
     */
    private var shadowOffset = 0f

    /**
     * Set when size, bounds or card color change; draw rebuilds the geometry once and clears it.
     */
    private var dirty = true

    /**
     * Never changed in this class, so padding always includes the corner term.
     */
    private var addPaddingForCorners = true

    private val startColor: Int

    private val endColor: Int

    /**
     * Values 1 to 9 choose the offsets in draw, and any other value makes draw throw. Starts at 3
     * and is replaced by the constructor argument in init.
     */
    private var lightDirection = 3
        set(value) {
            field = value
        }

    /**
     * Offsets last chosen in draw: the first moves the shadow, and the second is added on top for
     * the card.
     */
    private var lightOffsets: Pair<Pair<Float, Float>, Pair<Float, Float>>? = null

    private val cornerShadowPaint: Paint

    private val edgeShadowPaint: Paint
    private val cardPaint: Paint
    private val insetShadow: Int
    /**
     * Card rectangle, which is the bounds minus the shadow margins; filled in rebuildShadow.
     */
    private val shadowBounds = RectF()
    /**
     * Quarter-ring path for one corner, centered on the origin; created on the first rebuild and
     * reset on later ones.
     */
    private var corners: Path? = null

    /**
     * Set once a requested size exceeds the max; this class never clears it.
     */
    var maxClamped = false

    /**
     * True from construction, so the first draw calls requestLayout on what host.a() returns,
     * once.
     */
    private var needsLayout = false

    init {
        this.lightDirection = 3
        // A value of -1 picks the library's default shadow colors.
        this.startColor =
            if (startColor == -1) resources.getColor(R.color.sl_cardview_shadow_start_color) else startColor
        this.endColor =
            if (endColor == -1) resources.getColor(R.color.sl_cardview_shadow_end_color) else endColor
        insetShadow = resources.getDimensionPixelSize(R.dimen.cardview_compat_inset_shadow)
        cardPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        // cardPaint must exist before this call, because setBackground sets its color.
        setBackground(tint)
        cornerShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        cornerShadowPaint.style = Paint.Style.FILL
        // Radius rounded half up to whole pixels, e.g. 7.6 becomes 8.
        cornerRadius = (roundRectRadius + 0.5f).toInt().toFloat()
        // Copies the corner paint's flags and fill style, then turns anti-aliasing off for the
        // straight edges.
        edgeShadowPaint = Paint(cornerShadowPaint)
        edgeShadowPaint.setAntiAlias(false)
        this.lightDirection = lightDirection
        // Runs after insetShadow is read, since shadowOffset depends on it.
        setShadowSize(shadowSize, maxShadowSize)
        needsLayout = true
    }

    /**
     * A null color falls back to transparent, so tint is non-null afterwards. The paint takes the
     * color for the current state, and nothing is invalidated here.
     */
    fun setBackground(color: ColorStateList?) {
        tint = color ?: ColorStateList.valueOf(Color.TRANSPARENT)
        val newColor = tint!!.getColorForState(state, tint!!.defaultColor)
        cardPaint.setColor(newColor)
    }

    /**
     * Both sizes must be at least 0. Each is rounded half up, then lowered to an even number, e.g.
     * 5.4 gives 5 then 4, and 6.5 gives 7 then 6. A size above the max is clamped to it. If
     * neither value changed, it returns without invalidating.
     */
    fun setShadowSize(shadowSize: Float, maxShadowSize: Float) {
        var shadowSize = shadowSize
        var maxShadowSize = maxShadowSize
        if (shadowSize < 0f) {
            throw IllegalArgumentException(
                "Invalid shadow size $shadowSize. Must be >= 0"
            )
        }
        if (maxShadowSize < 0f) {
            throw IllegalArgumentException(
                "Invalid max shadow size $maxShadowSize. Must be >= 0"
            )
        }
        var roundedShadowSize = (shadowSize + 0.5f).toInt()
        if (roundedShadowSize % 2 == 1) {
            roundedShadowSize -= 1
        }
        shadowSize = roundedShadowSize.toFloat()
        var roundedMaxShadowSize = (maxShadowSize + 0.5f).toInt()
        if (roundedMaxShadowSize % 2 == 1) {
            roundedMaxShadowSize -= 1
        }
        maxShadowSize = roundedMaxShadowSize.toFloat()
        if (shadowSize > maxShadowSize) {
            if (!maxClamped) {
                maxClamped = true
            }
            shadowSize = maxShadowSize
        }
        if (rawShadowSize == shadowSize && this.maxShadowSize == maxShadowSize) {
            return
        }
        rawShadowSize = shadowSize
        this.maxShadowSize = maxShadowSize
        // For example, a size of 4 with insetShadow 1 gives round(6 + 1) = 7.
        shadowOffset = ((shadowSize * 1.5f + insetShadow) + 0.5f).toInt().toFloat()
        dirty = true
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // The first draw always finds dirty set, so corners is built before the drawPath calls
        // below.
        if (dirty) {
            rebuildShadow(bounds)
            dirty = false
        }
        val screenOffset = 0f
        val contentOffset = rawShadowSize / 2
        // Directions 1 to 4 leave the shadow in place and move the card left, right, up or down by
        // contentOffset. In 5 and 6 the shadow moves down, and in 7 and 8 it moves up. Because
        // translations add, the card nets only a horizontal shift, e.g. 5 gives (0,c)+(-c,-c) =
        // (-c,0). Direction 9 moves neither.
        val v = when (lightDirection) {
            1 -> Pair(
                Pair(screenOffset, screenOffset),
                Pair(-contentOffset, screenOffset)
            )
            2 -> Pair(
                Pair(screenOffset, screenOffset),
                Pair(contentOffset, screenOffset)
            )
            3 -> Pair(
                Pair(screenOffset, screenOffset),
                Pair(screenOffset, -contentOffset)

            )
            4 -> Pair(
                Pair(screenOffset, screenOffset),
                Pair(screenOffset, contentOffset)
            )
            5 -> Pair(
                Pair(screenOffset, contentOffset),
                Pair(-contentOffset, -contentOffset)
            )
            6 -> Pair(
                Pair(screenOffset, contentOffset),
                Pair(contentOffset, -contentOffset)
            )
            7 -> Pair(
                Pair(screenOffset, -contentOffset),
                Pair(-contentOffset, contentOffset)
            )
            8 -> Pair(
                Pair(screenOffset, -contentOffset),
                Pair(contentOffset, contentOffset)
            )
            9 -> Pair(
                Pair(screenOffset, screenOffset),
                Pair(screenOffset, screenOffset)
            )
            else -> {
                throw IllegalArgumentException("invalid light direction exception")
            }
        }
        lightOffsets = v
        val (lightOffset1, lightOffset2) = v
        // Shadow is drawn shifted by the first offset, the card by the second one
        canvas.translate(lightOffset1.first, lightOffset1.second)
        // In each corner's rotated frame, edge strips run from the outer shadow edge up to the
        // card edge at -cornerRadius.
        val edgeShadowTop = -cornerRadius - shadowOffset
        // Distance from each shadowBounds edge to a corner's center, e.g. shadow 8, radius 8 and
        // insetShadow 1 give 4 + 8 + 1 = 13.
        val inset = rawShadowSize / 2 + (cornerRadius + insetShadow)
        // Strips are skipped when the bounds leave no room between two corners.
        val drawHorizontalEdges = shadowBounds.width() - 2 * inset > screenOffset
        val drawVerticalEdges = shadowBounds.height() - 2 * inset > screenOffset
        // Each corner gets its own save and restore, so its translate and rotate affect only that
        // piece. The same path, rotated 0, 180, 270 and 90 degrees, covers all four corners.
        val saved = canvas.save()
        canvas.translate(shadowBounds.left + inset, shadowBounds.top + inset)
        //TopLeft
        canvas.drawPath(corners!!, cornerShadowPaint)
        if (drawHorizontalEdges) {
            canvas.drawRect(
                0f,
                edgeShadowTop,
                shadowBounds.width() - 2 * inset,
                -cornerRadius,
                edgeShadowPaint
            )
        }
        canvas.restoreToCount(saved)
        val saved1 = canvas.save()
        canvas.translate(
            shadowBounds.right - inset,
            shadowBounds.bottom - inset
        )
        //BottomRight
        canvas.rotate(180f)
        canvas.drawPath(corners!!, cornerShadowPaint)
        if (drawHorizontalEdges) {
            canvas.drawRect(
                0f,
                edgeShadowTop,
                shadowBounds.width() - 2 * inset,
                -cornerRadius,
                edgeShadowPaint
            )
        }
        canvas.restoreToCount(saved1)
        val saved2 = canvas.save()
        canvas.translate(
            shadowBounds.left + inset,
            shadowBounds.bottom - inset
        )
        //BottomLeft
        canvas.rotate(270f)
        canvas.drawPath(corners!!, cornerShadowPaint)
        // The side strips use the height, because the rotation turns the strip's x axis vertical.
        if (drawVerticalEdges) {
            canvas.drawRect(
                0f,
                edgeShadowTop,
                shadowBounds.height() - 2 * inset,
                -cornerRadius,
                edgeShadowPaint
            )
        }
        canvas.restoreToCount(saved2)
        val saved3 = canvas.save()
        canvas.translate(
            shadowBounds.right - inset,
            shadowBounds.top + inset
        )
        //TopRight
        canvas.rotate(90f)
        canvas.drawPath(corners!!, cornerShadowPaint)
        if (drawVerticalEdges) {
            canvas.drawRect(
                0f,
                edgeShadowTop,
                shadowBounds.height() - 2 * inset,
                -cornerRadius,
                edgeShadowPaint
            )
        }
        canvas.restoreToCount(saved3)
        // This adds to the shadow translation still on the canvas, so the card moves by the sum of
        // both offsets.
        canvas.translate(lightOffset2.first, lightOffset2.second)
        // While no drawer is set, no card is painted and only the shadow shows.
        drawer?.drawRoundRect(canvas, shadowBounds, cornerRadius, cardPaint)
        if (needsLayout) {
            host.a().requestLayout()
            needsLayout = false
        }
    }

    /**
     * Applies to all three paints and does not call invalidateSelf.
     */
    override fun setAlpha(alpha: Int) {
        cardPaint.alpha = alpha
        cornerShadowPaint.alpha = alpha
        edgeShadowPaint.alpha = alpha
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The geometry is rebuilt at the next draw, not here.
        dirty = true
    }

    /**
     * Rounds up 1.5 × max shadow plus (1 − cos45) × radius, e.g. max 4 and radius 8 give ceil(6 +
     * 2.34) = 9.
     */
    private fun computeVerticalPadding(maxShadowSize: Float, cornerRadius: Float): Int {
        return ceil((if (addPaddingForCorners) (maxShadowSize * 1.5f + (1 - COS_45_DEGREES) * cornerRadius).toFloat() else maxShadowSize * 1.5f).toDouble()).toInt()
    }

    private fun computeHorizontalPadding(
        maxShadowSize: Float, cornerRadius: Float
    ): Int {
        // Drops the 1.5 factor, e.g. max 4 and radius 8 give ceil(4 + 2.34) = 7.
        return ceil((if (addPaddingForCorners) (maxShadowSize + (1 - COS_45_DEGREES) * cornerRadius).toFloat() else maxShadowSize).toDouble()).toInt()
    }

    override fun getPadding(padding: Rect): Boolean {
        val vOffset = computeVerticalPadding(maxShadowSize, cornerRadius)
        val hOffset = computeHorizontalPadding(maxShadowSize, cornerRadius)
        // Sets left, top, right and bottom to h, v, h and v.
        padding[hOffset, vOffset, hOffset] = vOffset
        return true
    }

    /**
     * Traces the outer arc of radius plus shadowOffset across the top-left quadrant, then comes
     * back along the arc of cornerRadius and closes, forming a quarter ring.
     */
    private fun updateShadowAndCornersPath() {
        val radius = cornerRadius
        val innerRect = RectF(-radius, -radius, radius, radius)
        val roundedCornersRect = RectF(innerRect)
        innerRect.inset(-shadowOffset, -shadowOffset)
        if (corners == null) {
            corners = Path()
        } else {
            corners!!.reset()
        }
        corners!!.fillType = Path.FillType.EVEN_ODD
        corners!!.moveTo(-cornerRadius, 0f)
        corners!!.rLineTo(-shadowOffset, 0f)
        val startAngle = 180f
        val sweepAngle = 90f
        corners!!.arcTo(innerRect, startAngle, sweepAngle, false)

        corners!!.arcTo(roundedCornersRect, 270f, -90f, false)
        corners!!.close()
        // The radial fill holds startColor out to the card edge, then fades to endColor, e.g.
        // radius 8 and offset 7 put the stop at 8/15, about 0.53.
        val startRatio = radius / (radius + shadowOffset)
        cornerShadowPaint.setShader(
            RadialGradient(
                0f, 0f, radius + shadowOffset, intArrayOf(
                    startColor,
                    startColor,
                    endColor
                ), floatArrayOf(
                    0f,
                    startRatio,
                    1f
                ), Shader.TileMode.CLAMP
            )
        )
        // The gradient's midpoint is -radius, which is the card edge, so the drawn strip above it
        // fades from startColor to endColor.
        edgeShadowPaint.shader = LinearGradient(
            0f, -radius + shadowOffset, 0f, -radius - shadowOffset,
            intArrayOf(
                startColor,
                startColor,
                endColor
            ), floatArrayOf(
                0f,
                .5f,
                1f
            ),
            Shader.TileMode.CLAMP
        )
        edgeShadowPaint.isAntiAlias = false
    }

    private fun rebuildShadow(bounds: Rect) {
        // Card area inside the shadow
        val verticalOffset = maxShadowSize * 1.5f
        shadowBounds.set(
            bounds.left + maxShadowSize,
            bounds.top + verticalOffset,
            bounds.right - maxShadowSize,
            bounds.bottom - verticalOffset
        )
        updateShadowAndCornersPath()
    }

    override fun onStateChange(state: IntArray): Boolean {
        // tint is non-null once init has run setBackground. The method returns true only when the
        // state changes the card color.
        val newColor = tint!!.getColorForState(state, tint!!.defaultColor)
        return if (cardPaint.color != newColor) {
            cardPaint.setColor(newColor)
            dirty = true
            invalidateSelf()
            true
        } else {
            false
        }
    }

    override fun isStateful(): Boolean {
        // Stateful when the tint has colors for different states, or when the base drawable
        // reports it.
        return (tint != null && tint!!.isStateful
                || super.isStateful())
    }

    override fun setColorFilter(cf: ColorFilter?) {
        // Only the card paint takes the filter; the shadow paints are unaffected.
        cardPaint.colorFilter = cf
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    companion object {

        @JvmField
        val COS_45_DEGREES = Math.cos(Math.toRadians(45.0))

        /**
         * Shared by every instance; while it is null, draw paints no card.
         */
        @JvmField
        var drawer: RoundRectDrawer? = null

    }

    /**
     * Lets the card fill be drawn by a supplied routine, given the card rectangle, the radius and
     * the paint.
     */
    interface RoundRectDrawer {
        fun drawRoundRect(canvas: Canvas, bounds: RectF, cornerRadius: Float, paint: Paint)
    }
}
