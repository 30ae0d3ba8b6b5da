/*
 * Keeps a HotelDetailsFragment's image counter text in step with the ViewPager's selected page.
 */
package com.solmedor.view.fragment.hotel

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.solmedor.R

class ImageCountPageListener(private val fragment: HotelDetailsFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        // No operation needed
    }

    override fun onPageSelected(position: Int) {
        // Pages count from zero, so page 0 with an imageCount of 5 shows "1/5". The !! throws if
        // the fragment has no view at that moment.
        fragment.view?.findViewById<TextView>(R.id.textView_num_of_image)!!.text =
            (position + 1).toString() + "/" + fragment.imageCount
    }

    override fun onPageScrollStateChanged(state: Int) {
        // No operation needed
    }
}
