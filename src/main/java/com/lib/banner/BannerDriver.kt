/*
 * Drives an endless, auto-scrolling ViewPager2 over a PagedGridAdapter. The constructor captures
 * the adapter. attach() clamps the start position, creates a main-looper Handler shared with
 * AutoScrollCallback, registers the page callback and an adapter observer, then moves to a
 * computed initial position and queues the first scroll message. scheduleAutoScroll keeps at most
 * one delayed message pending, while AutoScrollCallback cancels it whenever the pager moves,
 * requeues it on idle, and reports inserted items near either end. BannerLifecycleObserver pauses
 * and resumes scrolling with its owner and tears the wiring down on destroy.
 */
package com.lib.banner

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.lib.banner.indictor.BannerIndicator
import com.lib.banner.indictor.IndicatorPager
import com.ralvolio.translator.BannerAutoScrollCallback
import com.ralvolio.translator.BannerIndicatorPostLambda
import com.ralvolio.translator.IndicatorAdapterObserver
import com.ralvolio.translator.PagedGridAdapter

import java.lang.ref.WeakReference

class BannerDriver(mViewPager2: ViewPager2) {

    companion object {
        /**
         * This is the single what-code used for every scroll message, so removeMessages with it
         * cancels any pending scroll.
         */
        const val INITIAL_HANDLER_MSG: Int = 0
    }

    val viewPager: ViewPager2
    val autoPlay: Boolean
    val intervalMillis: Long
    /**
     * The default is 2. attach lowers it to the adapter's dataCount when that is smaller, and the
     * result becomes the callback's loopThreshold.
     */
    var startPosition: Int
    var adapter: PagedGridAdapter<*>? = null
    var handler: Handler? = null
    var pageCallback: AutoScrollCallback? = null
    var dataObserver: AdapterChangeObserver? = null
    var attached = false
    var lifecycleObserver: BannerLifecycleObserver? = null

    init {
        viewPager = mViewPager2
        autoPlay = true
        intervalMillis = 3000L
        startPosition = 2

        // A null adapter is accepted here but leaves adapter null, so a later attach throws. Any
        // other adapter type throws right away.
        val pagerAdapter: RecyclerView.Adapter<*>? = mViewPager2.getAdapter()
        if (pagerAdapter != null) {
            if (pagerAdapter !is PagedGridAdapter<*>) {
                throw java.lang.IllegalArgumentException("ViewPager2 adapter must be extend BannerAdapter")
            }
            adapter = pagerAdapter
        }
    }

    fun attach() {
        // A second call throws IllegalStateException until BannerLifecycleObserver.onDestroy
        // resets the flag.
        check(!this.attached) { "BannerMediator is already attached" }
        val bannerAdapter: PagedGridAdapter<*>? = this.adapter
        if (bannerAdapter == null) {
            throw java.lang.IllegalStateException("BannerMediator attached before ViewPager2 has an adapter")
        } else {
            this.attached = true
            val realCount = bannerAdapter.dataCount
            // For example, with 1 real item, startPosition drops from 2 to 1.
            if (this.startPosition > realCount) {
                this.startPosition = realCount
                this.adapter?.dataCount?.let { count ->
                    if (this.startPosition > count) {
                        this.startPosition = count
                    }
                }

                // This only reaches a callback left from an earlier attach. A new callback takes
                // the threshold in the apply block below.
                pageCallback?.loopThreshold = this.startPosition
            }

            // The Handler is created once and kept across attaches, and its messages go to
            // BannerAutoScrollCallback on the main thread.
            if (handler == null) {
                handler = Handler(
                    Looper.getMainLooper(),
                    BannerAutoScrollCallback(this , bannerAdapter)
                )
            }

            if (pageCallback == null) {
                pageCallback = AutoScrollCallback(bannerAdapter, handler)
                pageCallback?.apply {
                    enabled = autoPlay
                    delayMillis = intervalMillis
                    loopThreshold = startPosition
                }

            }
            pageCallback?.let {
                viewPager.registerOnPageChangeCallback(it)
            }
            if (dataObserver == null) {
                dataObserver = AdapterChangeObserver()
            }
            dataObserver?.let {
                bannerAdapter.registerAdapterDataObserver(it)
            }


            // With no items the position stays -1. With one real item it is 1 when at least 3
            // items exist, else -1. Otherwise it is dataCount, so 4 real items start at position
            // 4.
            var initialPosition = -1
            val dataCount = bannerAdapter.dataCount
            val itemCount = bannerAdapter.getItemCount()
            if (itemCount > 0) {
                initialPosition = if (dataCount == 1) {
                    if (itemCount >= 3) {
                        1
                    } else {
                        -1
                    }
                } else {
                    dataCount
                }
            }
            // ViewPager2默认从 0 开始展示，setCurrentItem(x, false) 将默认位置设置为第一条真实数据的位置，方便向前滑动
            viewPager.setCurrentItem(initialPosition, false)
            // This queues the first scroll intervalMillis after attach.
            scheduleAutoScroll()
        }
    }

    fun bindLifecycle(owner: LifecycleOwner) {
        // One observer is reused, so repeated calls pass the same object to addObserver.
        if (lifecycleObserver == null) {
            lifecycleObserver = BannerLifecycleObserver()
        }
        lifecycleObserver?.let {
            owner.lifecycle.addObserver(it)
        }
    }

    fun scheduleAutoScroll() {
        val curHandler = handler
        val curAdapter = adapter
        // Nothing is queued when there is no handler (as after onDestroy), when autoPlay is off,
        // when there is no adapter, or when the adapter reports a single item.
        if (curHandler != null && autoPlay && curAdapter != null && !curAdapter.isSingleItem) {
            // Removing first keeps at most one scroll message pending, so repeated calls only
            // restart the delay.
            curHandler.removeMessages(INITIAL_HANDLER_MSG)
            curHandler.sendEmptyMessageDelayed(
                INITIAL_HANDLER_MSG,
                intervalMillis
            )
        }
    }

    fun attachIndicator(indicator: BannerIndicator?) {
        if (indicator != null) {
            if (indicator.isAttached) {
                throw IllegalStateException("Indicator is already attached")
            } else {
                // The adapter is read from the pager, not from the stored field.
                val adapter =
                    viewPager.getAdapter() as? PagedGridAdapter<*>
                if (adapter == null) {
                    throw IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator")
                } else {
                    val liveDataProvider =
                        BannerIndicatorPostLambda(indicator)
                    // The indicator gets its own data observer, registered before the pager is set
                    // and the dots are drawn. isAttached is set only after all three steps.
                    adapter.registerAdapterDataObserver(
                        IndicatorAdapterObserver(
                            liveDataProvider
                        )
                    )
                    indicator.setPager(
                        IndicatorPager(
                            viewPager,
                            adapter
                        )
                    )
                    indicator.refreshDots()
                    indicator.isAttached = true
                }
            }
        }
    }

    /**
     * Only onChanged is overridden. Range notifications, such as the inserts in
     * AutoScrollCallback.onPageSelected, go to AdapterDataObserver's empty defaults and do not
     * move the pager.
     */
    inner class AdapterChangeObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            val bannerAdapter: PagedGridAdapter<*>? = this@BannerDriver.adapter
            var actualCenterPosition: Int = -1

            if (bannerAdapter != null) {
                val dataCount: Int = bannerAdapter.dataCount
                val itemCount: Int = bannerAdapter.getItemCount()
                // This uses the same rule as attach, so a full data change returns the pager to
                // the computed position and restarts the countdown.
                if (itemCount > 0) {
                    if (dataCount == 1) {
                        if (itemCount >= 3) {
                            actualCenterPosition = 1
                        }
                    } else {
                        actualCenterPosition = dataCount
                    }
                }
            }

            viewPager.setCurrentItem(actualCenterPosition, false)
            scheduleAutoScroll()
        }
    }

    inner class BannerLifecycleObserver: DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            scheduleAutoScroll()
        }

        override fun onResume(owner: LifecycleOwner) {
            // onStart and onResume both schedule, and the second call replaces the message queued
            // by the first.
            scheduleAutoScroll()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            // Cancelling the pending message stops page changes while the owner is paused.
            handler?.removeMessages(INITIAL_HANDLER_MSG)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }

        /**
         * This unregisters the page callback and drops the handler and adapter, which turns
         * scheduleAutoScroll into a no-op. Clearing attached lets attach pass its first check, but
         * attach then throws because adapter is null.
         */
        override fun onDestroy(owner: LifecycleOwner) {

            super.onDestroy(owner)
            pageCallback?.apply {
                viewPager.unregisterOnPageChangeCallback(this)
            }
            handler?.removeMessages(INITIAL_HANDLER_MSG)
            handler = null
            adapter = null
            attached = false
        }
    }

    /**
     * The callback holds the shared Handler strongly but the adapter only weakly, and it does
     * nothing once the adapter has been collected.
     */
    class AutoScrollCallback(adapter: PagedGridAdapter<*>, handler: Handler?) :
        ViewPager2.OnPageChangeCallback() {
        val handler: Handler?
        val adapterRef: WeakReference<PagedGridAdapter<*>>
        /**
         * These defaults match BannerDriver's, and attach overwrites all three.
         */
        var loopThreshold: Int = 2
        var delayMillis: Long = 3000L
        var enabled: Boolean = true

        init {
            this.handler = handler
            this.adapterRef = WeakReference<PagedGridAdapter<*>>(adapter)
        }

        /**
         * Every state change cancels the pending scroll, and only reaching IDLE requeues it, so
         * dragging or settling holds auto-scroll off until the pager stops.
         */
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            val curHandler = handler
            if (curHandler != null && enabled) {
                val singleItem: PagedGridAdapter<*>? = adapterRef.get()
                if (singleItem != null && !singleItem.isSingleItem) {
                    curHandler.removeMessages(BannerDriver.INITIAL_HANDLER_MSG)
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        curHandler.sendEmptyMessageDelayed(
                            BannerDriver.INITIAL_HANDLER_MSG,
                            delayMillis
                        )
                    }
                }
            }
        }

        /**
         * Pages within loopThreshold of either end trigger an insert report. With a threshold of 2
         * and 12 items, selecting 0 or 1 reports dataCount items at 0, and selecting 10 or 11
         * reports them at 12.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val singleItem: PagedGridAdapter<*>? = adapterRef.get()
            if (singleItem != null) {
                if (position < loopThreshold) {
                    if (!singleItem.isSingleItem) {
                        // spanCount is set to columnCount + 1, with a minimum of 2.
                        singleItem.spanCount = singleItem.columnCount + 1
                        if (singleItem.spanCount < 2) {
                            // A columnCount of 0 gives 1, which is raised here to 2.
                            singleItem.spanCount = 2
                        }

                        // Inserts of dataCount items are reported at the front here, and at
                        // the current end in the branch below.
                        singleItem.notifyItemRangeInserted(0, singleItem.dataCount)
                    }
                } else if (position >= singleItem.getItemCount() - loopThreshold) {
                    if (!singleItem.isSingleItem) {
                        singleItem.spanCount = singleItem.columnCount + 1
                        if (singleItem.spanCount < 2) {
                            singleItem.spanCount = 2
                        }

                        // getItemCount() is read before anything is inserted, so the range starts
                        // at the current end.
                        singleItem.notifyItemRangeInserted(
                            singleItem.getItemCount(),
                            singleItem.dataCount
                        )
                    }
                }
            }
        }
    }
}
