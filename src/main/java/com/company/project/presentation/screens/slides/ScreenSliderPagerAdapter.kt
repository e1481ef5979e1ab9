/*
 * Supplies a single page to a ViewPager: getCount reports one page, so getItem is asked only for
 * position 0, and every position yields a new SlideOneFragment.
 */
package com.company.project.presentation.screens.slides

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ScreenSliderPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = 1

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> SlideOneFragment()
        else -> SlideOneFragment()
    }

}
