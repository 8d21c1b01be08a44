/*
 * Base item decoration that leaves per-item offsets and drawing to subclasses while it tracks the
 * RecyclerViews it decorates and the adapter it listens to. Each offset or draw pass records any
 * new parent with a detach listener, subscribes to the parent's adapter, and stops early when the
 * adapter, its items or the layout manager are missing. Any adapter data change passes every
 * recorded parent to markItemDecorationsDirty, and detaching any recorded parent unregisters the
 * adapter observers.
 */
package com.ralvolio.translator

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.markItemDecorationsDirty

abstract class ObservingItemDecoration(
    val skipDraw: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Parents seen during layout or drawing, each with the detach listener registered on it;
     * entries are only ever added.
     */
    val attachedParents = linkedMapOf<RecyclerView, DetachListener>()
    /**
     * Holds at most one adapter, because observeAdapter clears this map before adding another.
     */
    val observedAdapters = linkedMapOf<RecyclerView.Adapter<*>, DataChangeObserver>()

    /**
     * Removing first keeps the decoration from being added twice when attachTo is called
     * repeatedly.
     */
    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
        recyclerView.addItemDecoration(this)
    }

    fun clearObservers() {
        observedAdapters.let { map ->
            for ((adapter, observer) in map) {
                adapter.unregisterAdapterDataObserver(observer)
            }
            map.clear()
        }
    }

    open fun onDataChanged() {
        for (parent in attachedParents.keys) {
            markItemDecorationsDirty(parent)
        }
    }

    fun observeAdapter(adapter: RecyclerView.Adapter<*>) {
        val map = observedAdapters
        // Later passes with the same adapter return here, so its observer is registered only once.
        if (map.containsKey(adapter)) return

        // Switching to a new adapter unregisters the old observer first.
        clearObservers()
        val observer = DataChangeObserver(this::onDataChanged)
        map[adapter] = observer
        adapter.registerAdapterDataObserver(observer)
    }

    abstract fun getItemOffsetsForItem(
        layoutManager: RecyclerView.LayoutManager,
        outRect: Rect,
        view: View,
        itemCount: Int,
        index: Int
    )

    abstract fun drawDecorations(
        canvas: Canvas,
        parent: RecyclerView,
        layoutManager: RecyclerView.LayoutManager,
        itemCount: Int
    )

    /**
     * Final, so subclasses implement getItemOffsetsForItem instead of either getItemOffsets
     * overload.
     */
    final override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, itemPosition, parent)
    }

    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val map = attachedParents
        if (!map.containsKey(parent)) {
            val listener = DetachListener(this::clearObservers)
            map[parent] = listener
            parent.addOnAttachStateChangeListener(listener)
        }

        // The rect is cleared before any early return, so a missing adapter, no items or no layout
        // manager all leave zero offsets.
        outRect.setEmpty()

        val adapter = parent.adapter
        if (adapter == null) {
            return
        }
        observeAdapter(adapter)
        val itemCount = adapter.itemCount
        if (itemCount == 0) {
            return
        }
        val layoutManager = parent.layoutManager ?: return

        val target = LoginCallback2.findItemPosition(parent, view, itemCount)
        // A null position from findItemPosition leaves the rect empty.
        if (target != null) {
            getItemOffsetsForItem(layoutManager, outRect, view, itemCount, target)
        }
    }

    final override fun onDraw(canvas: Canvas, parent: RecyclerView) {
        super.onDraw(canvas, parent)
    }

    final override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val map = attachedParents
        if (!map.containsKey(parent)) {
            val listener = DetachListener(this::clearObservers)
            map[parent] = listener
            parent.addOnAttachStateChangeListener(listener)
        }

        // With skipDraw the parent is still recorded above, but this pass neither observes the
        // adapter nor draws.
        if (skipDraw) {
            return
        }

        val adapter = parent.adapter
        if (adapter == null) {
            return
        }
        observeAdapter(adapter)
        val itemCount = adapter.itemCount
        if (itemCount == 0) {
            return
        }
        val layoutManager = parent.layoutManager ?: return

        drawDecorations(canvas, parent, layoutManager, itemCount)
    }

    class DetachListener(
        val onDetach: () -> Unit
    ) : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            onDetach()
        }

        override fun onViewAttachedToWindow(v: View) = Unit
    }

    /**
     * Every change callback, ranged or whole, goes to the same onDataChanged.
     */
    class DataChangeObserver(
        val onDataChanged: () -> Unit
    ) : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onDataChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onDataChanged()
        }

        override fun onChanged() {
            onDataChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onDataChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onDataChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onDataChanged()
        }
    }
}
