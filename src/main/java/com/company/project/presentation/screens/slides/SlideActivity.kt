/*
 * Hosts the slide pager: onCreate inflates the layout, builds ScreenSliderPagerAdapter on the
 * support fragment manager and attaches it to the ViewPager taken from that layout.
 */
package com.company.project.presentation.screens.slides

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.company.project.R

class SlideActivity: AppCompatActivity() {

    private lateinit var pagerAdapter: PagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wizzard)

        pagerAdapter = ScreenSliderPagerAdapter(supportFragmentManager)
        // findViewById finds the pager only after setContentView has inflated the layout above.
        val pager = findViewById<ViewPager>(R.id.viewpager)
        pager.adapter = pagerAdapter
    }
}
