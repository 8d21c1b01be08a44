/*
 * Supplies ViewPager2 with fragments from a list given at construction. The page count is fixed at
 * 2, so the list must hold at least two fragments, and each position indexes the list directly.
 */
package com.ralvolio.translator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Fragment列表适配器
 */
class FragmentListAdapter : FragmentStateAdapter {
    private val fragments: List<Fragment>

    constructor(activity: FragmentActivity, mFrags: ArrayList<Fragment>) : super(activity) {
        fragments = mFrags
    }

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
