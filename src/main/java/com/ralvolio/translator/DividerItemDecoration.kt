/*
 * Draws a thin divider between RecyclerView items. The Builder chooses the orientation, a size in
 * pixels and a drawable, and the constructor copies those values. getItemOffsets then reserves
 * that many pixels after each item, and onDraw paints the drawable into the reserved strip.
 * Vertical lists get a strip below each child, and horizontal lists get one to the right.
 */
package com.ralvolio.translator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(builder: Builder) : RecyclerView.ItemDecoration() {
    private val divider: Drawable
    private val dividerSize: Int
    private val orientation: Int
    /**
     * Reused for every child in onDraw, so no Rect is allocated per child per frame.
     */
    private val bounds: Rect = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (orientation == RecyclerView.VERTICAL) {
            val dataCount = parent.getChildAdapterPosition(view)
            // This is Rect.set(left, top, right, bottom) written as an indexed assignment. Only
            // the bottom gets dividerSize, so each item is followed by a gap as tall as the
            // divider.
            outRect[0, 0, 0] = dividerSize
        } else {
            // This is the same call for horizontal lists, with the gap reserved on the right edge
            // instead.
            outRect[0, 0, dividerSize] = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        if (orientation == RecyclerView.VERTICAL) {
            // The save and restore around the clip keep it from affecting later drawing on this
            // canvas.
            c.save()
            val left: Int
            val right: Int
            // With clipToPadding set, dividers are clipped to the padded area and span only
            // between the side paddings. Otherwise they run the full width of the list.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                c.clipRect(
                    left,
                    parent.paddingTop,
                    right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                // The last visible child gets no divider drawn, although getItemOffsets still
                // reserves its gap.
                if (i == childCount - 1) {
                    continue
                }
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Decorated bounds include the reserved gap, so the divider fills the bottom
                // dividerSize pixels, and translationY makes it follow animated items. For
                // example, with bounds.bottom 120, translationY 0.4 and size 3, bottom is 120 and
                // top is 117.
                val bottom = bounds.bottom + Math.round(child.translationY)
                val top = bottom - dividerSize
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
            c.restore()
        } else {
            c.save()
            val top: Int
            val bottom: Int
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                c.clipRect(
                    parent.paddingLeft,
                    top,
                    parent.width - parent.paddingRight,
                    bottom
                )
            } else {
                top = 0
                bottom = parent.height
            }
            val childCount = parent.childCount
            // Unlike the vertical branch, this loop draws a divider for every child, the last one
            // included.
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                val right = bounds.right + Math.round(child.translationX)
                val left = right - dividerSize
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
            c.restore()
        }
    }

    init {
        orientation = builder.orientation
        divider = builder.divider
        dividerSize = builder.dividerSize
    }

    /**
     * The Builder to start customize divider.
     */
    class Builder(val context: Context) {
        var dividerSize: Int
        var divider: Drawable
        var orientation: Int

        companion object {
            private val ATTRS = intArrayOf(
                android.R.attr.listDivider
            )
        }

        init {
            orientation = RecyclerView.VERTICAL
            // Converts 1dp to pixels and truncates the result. At density 2.75 this gives 2.75,
            // which becomes 2 px.
            dividerSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f,
                context.resources.displayMetrics
            ).toInt()
            val array = context.obtainStyledAttributes(
                ATTRS
            )
            // Takes the theme's android:listDivider drawable and falls back to plain white if the
            // theme has none. The TypedArray is recycled right after reading it.
            divider = array.getDrawable(0) ?: ColorDrawable(
                Color.WHITE
            )
            array.recycle()
        }
    }
}
