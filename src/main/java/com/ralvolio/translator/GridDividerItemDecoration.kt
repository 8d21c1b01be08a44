/*
 * Reserves gap space around the cells of a RecyclerView laid out by a GridLayoutManager or
 * StaggeredGridLayoutManager, and paints a drawable into those gaps. The constructor takes the
 * drawable, the gap size and the orientation value from the ThemeBackground. getItemOffsets then
 * sets each cell's insets, and onDraw paints strips inside each child's decorated bounds. Both
 * methods split the gap with the same (spanCount - 1) * dividerSize / spanCount share, so the
 * painted strips fall on the reserved space.
 */
package com.ralvolio.translator

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridDividerItemDecoration(tx: ThemeBackground) : RecyclerView.ItemDecoration() {
    /**
     * Gap thickness in pixels; the constructor replaces this default.
     */
    private var dividerSize = 1

    /**
     * Only compared with OrientationHelper.VERTICAL in getItemOffsets and with HORIZONTAL in
     * onDraw; any other value takes the else branch in each method.
     */
    private var orientation: Int = OrientationHelper.VERTICAL
    /**
     * Scratch rectangle reused for every child in onDraw, so it only holds the bounds of the child
     * just measured.
     */
    private val bounds = Rect()
    /**
     * When null, getItemOffsets returns early and onDraw paints nothing.
     */
    private val divider: Drawable?

    init {
        divider = tx.background
        dividerSize = DensityUtils.dpToPx(1f)
        // Mode 0 uses spacingPx as the gap and any other mode uses sizePx; the orientation below
        // takes the other of the two values.
        dividerSize =if(tx.mode == 0){
            tx.spacingPx
        }else{
            tx.sizePx
        }

        orientation = if(tx.mode == 0){
            tx.sizePx
        }else{
            tx.spacingPx
        }
    }

    /**
     * Splits the gap so that, within a row, every cell gets the same total left plus right inset
     * while neighbouring cells end up dividerSize apart. Example: spanCount 3 and dividerSize 6
     * give horizontalSpacing 4, so columns 0, 1 and 2 get left 0, 2, 4 and right 4, 2, 0; each
     * inner gap is 4 + 2 = 6 and the outer edges get 0.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Leaves outRect as it was passed in.
        if (divider == null) { return }
        val spanCount = when(val lm = parent.layoutManager){
            is GridLayoutManager -> lm.spanCount
            is StaggeredGridLayoutManager -> lm.spanCount
            else -> -1
        }
        // Computed before the spanCount check; with -1 it evaluates to 2 * dividerSize, but the
        // method returns before using it.
        val horizontalSpacing = (spanCount - 1) * dividerSize / spanCount

        // Layout managers other than the two grid types get no offsets.
        if (spanCount <0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val itemCount = parent.adapter?.itemCount ?: 0
        val lp = view.layoutParams as RecyclerView.LayoutParams
        // The layout position can differ from the adapter position while adapter changes are still
        // pending.
        val childAdapterPosition = lp.viewLayoutPosition

        if (orientation == OrientationHelper.VERTICAL) {
            // The remainder and maxRow together mark every item outside the last row. Example: 7
            // items over 3 spans give remainder 1 and maxRow 2, so positions 0 to 5 pass; 6 items
            // give remainder 0 and maxRow 2, so only positions 0 to 2 pass.
            val isFirstRaw = itemCount % spanCount
            val maxRow: Int = itemCount / spanCount
            val isFirstRow: Boolean
            isFirstRow = if (isFirstRaw > 0){
                childAdapterPosition + 1 <= maxRow * spanCount
            }else{
                // Reached only when the remainder is 0, so the inner test is always false and the
                // last full row is excluded.
                if (isFirstRaw != 0) true else childAdapterPosition + 1 <= (maxRow - 1) * spanCount
            }
            // Only cells outside the last row get a bottom gap, so nothing is added below the
            // final row.
            if(!isFirstRow){
                outRect.left = (dividerSize - horizontalSpacing) * (childAdapterPosition % spanCount)
                outRect.top = 0
                outRect.right = horizontalSpacing - outRect.left
                outRect.bottom = 0
            } else {
                outRect.left = (dividerSize - horizontalSpacing) * (childAdapterPosition % spanCount)
                outRect.top = 0
                outRect.right = horizontalSpacing - outRect.left
                outRect.bottom = dividerSize
            }
        }else{
            // Here the left and right split is applied to top and bottom instead, and every cell
            // gets a full dividerSize gap on its right.
            outRect.left = 0
            outRect.top = (dividerSize - horizontalSpacing) * (childAdapterPosition % spanCount)
            outRect.right = dividerSize
            outRect.bottom = horizontalSpacing - outRect.top
        }
    }
    /**
     * getDecoratedBoundsWithMargins returns bounds that include the insets from getItemOffsets, so
     * strips drawn along the edges of those bounds land in the gaps. Drawing in onDraw places them
     * beneath the item views.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = when(val lm = parent.layoutManager){
            is GridLayoutManager -> lm.spanCount
            is StaggeredGridLayoutManager -> lm.spanCount
            else -> -1
        }
        if (spanCount <0) {
            return
        }
        canvas.save()

        if (orientation == OrientationHelper.HORIZONTAL) {
            if (divider != null) {
                val horizontalSpacing = (spanCount - 1) * dividerSize / spanCount
                parent.childCount.run {
                    for (i in 0 until this) {
                        parent.getDecoratedBoundsWithMargins(parent.getChildAt(i), bounds)
                        // The place in the span comes from the child index i among the attached
                        // children, not from the layout position used in getItemOffsets. With
                        // spanCount 1, i % 1 is always 0, so every child takes the first branch.
                        when {
                            i % spanCount == 0 -> {// 在第一列
                                divider.setBounds(
                                    bounds.left,
                                    bounds.bottom - horizontalSpacing,
                                    bounds.right,
                                    bounds.bottom)
                                divider.draw(canvas)
                                divider.setBounds(
                                    bounds.right - dividerSize ,
                                    bounds.top,
                                    bounds.right,
                                    bounds.bottom - horizontalSpacing)
                                divider.draw(canvas)
                            }
                            (i + 1) % spanCount == 0 -> {// 在最后一列
                                divider.setBounds(
                                    bounds.left,
                                    bounds.top,
                                    bounds.right,
                                    bounds.top + horizontalSpacing)
                                divider.draw(canvas)
                                divider.setBounds(
                                    bounds.right - dividerSize ,
                                    bounds.top + horizontalSpacing,
                                    bounds.right,
                                    bounds.bottom)
                                divider.draw(canvas)
                            }
                            else -> {                               // 中间列
                                divider.setBounds(
                                    bounds.left,
                                    bounds.top,
                                    bounds.right,
                                    bounds.top + horizontalSpacing / 2)
                                divider.draw(canvas)
                                divider.setBounds(
                                    bounds.left,
                                    bounds.bottom - horizontalSpacing / 2,
                                    bounds.right,
                                    bounds.bottom)
                                divider.draw(canvas)
                                divider.setBounds(
                                    bounds.right - dividerSize ,
                                    bounds.top + horizontalSpacing / 2,
                                    bounds.right,
                                    bounds.bottom - horizontalSpacing / 2)
                                divider.draw(canvas)
                            }
                        }
                        // After the last attached child of an unfilled span, one extra strip of
                        // height horizontalSpacing is painted just outside its bounds.
                        if ((i == this - 1) && ((i + 1) % spanCount != 0)) {
                            divider.setBounds(
                                bounds.left,
                                bounds.bottom,
                                bounds.right,
                                bounds.bottom + horizontalSpacing)
                            divider.draw(canvas)
                        }
                    }
                }
            }
        } else {
            if (divider != null) {
                val verticalSpacing = (spanCount - 1) * dividerSize / spanCount
                // Throws if no adapter is set, while getItemOffsets treats a missing adapter as 0
                // items.
                val itemCount = parent.adapter!!.itemCount
                parent.childCount.run {
                    for (i in 0 until this) {
                        val child = parent.getChildAt(i)
                        val lp = child.layoutParams as RecyclerView.LayoutParams
                        val childAdapterPosition = lp.viewLayoutPosition
                        parent.getDecoratedBoundsWithMargins(child, bounds)
                        // Same last-row test as in getItemOffsets, recomputed for each child.
                        val isFirstRaw = itemCount % spanCount
                        val maxRow = itemCount / spanCount
                        val isFirstRow = if (isFirstRaw > 0) {
                            childAdapterPosition + 1 <= maxRow * spanCount
                        } else {
                            if (isFirstRaw != 0) true else childAdapterPosition + 1 <= (maxRow - 1) * spanCount
                        }
                        // This strip covers the dividerSize bottom inset that getItemOffsets
                        // reserves for cells outside the last row.
                        if(isFirstRow){
                            divider.setBounds(
                                bounds.left,
                                bounds.bottom - dividerSize,
                                bounds.right,
                                bounds.bottom)
                            divider.draw(canvas)
                        }

                        when {
                            // The first column paints the full share on its right and the last
                            // column on its left. Middle columns paint half on each side, rounded
                            // down by integer division.
                            i % spanCount == 0 -> {// 在第一列

                                divider.setBounds(
                                    bounds.right - verticalSpacing,
                                    bounds.top,
                                    bounds.right,
                                    bounds.bottom
                                    )
                                divider.draw(canvas)
                            }
                            (i + 1) % spanCount == 0 -> {// 在最后一列
                                divider.setBounds(
                                    bounds.left,
                                    bounds.top,
                                    bounds.left + verticalSpacing,
                                    bounds.bottom
                                    )
                                divider.draw(canvas)
                            }
                            else -> {                               // 中间列
                                divider.setBounds(
                                    bounds.left,
                                    bounds.top,
                                    bounds.left + verticalSpacing / 2,
                                    bounds.bottom
                                    )
                                divider.draw(canvas)
                                divider.setBounds(
                                    bounds.right - verticalSpacing / 2,
                                    bounds.top,
                                    bounds.right,
                                    bounds.bottom
                                    )
                                divider.draw(canvas)
                            }
                        }

                        // An unfilled last span gets one extra strip of width verticalSpacing to
                        // the right of the last attached child's bounds.
                        if ((i == this - 1) && ((i + 1) % spanCount != 0)) {
                            divider.setBounds(
                                bounds.right,
                                bounds.top ,
                                bounds.right + verticalSpacing,
                                bounds.bottom
                            )

                            divider.draw(canvas)
                        }
                    }
                }
            }
        }
        canvas.restore()
    }


    companion object {
        /**
         * Holds the platform listDivider attribute id in the array form that
         * obtainStyledAttributes takes.
         */
        val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
