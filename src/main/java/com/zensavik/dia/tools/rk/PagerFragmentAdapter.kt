/*
 * Supplies a ViewPager2 with a fixed list of fragments, one page per list entry, so page count and
 * page contents both come from the list given at construction.
 */
package com.zensavik.dia.tools.rk

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class PagerFragmentAdapter(activity: FragmentActivity, fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {
    private val fragments: List<Fragment>

    init {
        this.fragments = fragments
    }

    override fun createFragment(position: Int): Fragment {
        // Position must lie in 0 until fragments.size, and the instance held in the list is
        // returned.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
