/*
 * RecyclerView decoration that leaves a dividerSize gap after every item except the last adapter
 * item and paints the theme drawable into that gap. getItemOffsets reserves the gap below or to
 * the right of each item. onDraw then fills it before the children draw, with orientation choosing
 * the direction.
 */
package com.ralvolio.translator

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class ListDividerDecoration(
    tx: ThemeBackground
) : RecyclerView.ItemDecoration() {

    companion object {

        val DIVIDER_ATTRS = intArrayOf(
            android.R.attr.listDivider
        )
    }

    private val divider: Drawable
    private val dividerSize: Int
    private val orientation: Int
    private val bounds = Rect()


    /**
     * Mode 0 puts sizePx into orientation and spacingPx into dividerSize; any other mode swaps
     * them. Only an orientation of 1, LinearLayoutManager.VERTICAL, gives vertical dividers; any
     * other value takes the horizontal path.
     */
    init {
        orientation = when (tx.mode) {
            0 -> tx.sizePx

            else -> tx.spacingPx
        }
        // Throws NullPointerException here if the theme has no background drawable.
        divider = tx.background!!
        dividerSize = when (tx.mode) {
            0 -> tx.spacingPx

            else -> tx.sizePx
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // Example with 5 items: position 4 gets an empty rect, and positions 0 to 3 get the gap. A
        // detached view reports -1, which matches count - 1 only when the adapter is null or
        // empty.
        val count = adapter?.itemCount ?: 0
        if (orientation == LinearLayoutManager.VERTICAL) {
            if (position == count - 1) {
                outRect.set(0, 0, 0, 0)
            } else {
                outRect.set(0, 0, 0, dividerSize)
            }
        } else {
            if (position == count - 1) {
                outRect.set(0, 0, 0, 0)
            } else {
                outRect.set(0, 0, dividerSize, 0)
            }
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding, dividers span the padded area and are clipped to it; otherwise they
        // span the full width. save and restore keep the clip from leaking into later drawing.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop,
                right, parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // Skips the last attached child by view index, while drawHorizontal checks the adapter
            // position instead.
            if (i == childCount - 1) {
                continue
            }
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // The divider covers the gap at the decorated bottom edge and shifts with
            // translationY, so it follows animated items.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top = bottom - dividerSize
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }

        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // The last adapter item gets no offset, so no divider is drawn on it.
            if (parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1) {
                continue
            }
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val right = bounds.right + child.translationX.roundToInt()
            val left = right - dividerSize
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }
}
