// Replacement for the image slider library's view: an androidx ViewPager that turns to the next
// slide every few seconds once startAutoCycle is called.
package com.smarteist.autoimageslider

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

class SliderView(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private val cycle = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 0) currentItem = (currentItem + 1) % count
            postDelayed(this, CYCLE_MILLIS)
        }
    }

    fun setSliderAdapter(sliderAdapter: SliderViewAdapter<*>) {
        adapter = sliderAdapter
    }

    fun startAutoCycle() {
        removeCallbacks(cycle)
        postDelayed(cycle, CYCLE_MILLIS)
    }

    private companion object {
        const val CYCLE_MILLIS = 3000L
    }
}
