/*
 * Connects ViewPager2 to BannerAdapter for IsDefaultAdapter by wrapping pairs in AttachedPager and
 * forwarding data changes through DataChangeObserver.
 */
package com.ralvolio.translator

import androidx.viewpager2.widget.ViewPager2

class ViewPagerAdapterBinder : IsDefaultAdapter<ViewPager2, BannerAdapter>() {
    override fun createPager(
        pager: ViewPager2,
        adapter: BannerAdapter
    ): AttachedPager {
        return AttachedPager(pager, adapter)
    }

    override fun findBannerAdapter(pager: ViewPager2): BannerAdapter? {
        val adapter = pager.adapter
        // Returns null both when the pager has no adapter and when its adapter isn't a
        // BannerAdapter.
        return if (adapter == null || adapter is BannerAdapter) pager.adapter as BannerAdapter? else null
    }

    override fun registerAdapterDataObserver(
        pager: ViewPager2,
        adapter: BannerAdapter,
        callback: OnChangedCallback
    ) {
        adapter.registerAdapterDataObserver(DataChangeObserver(callback))
    }
}
