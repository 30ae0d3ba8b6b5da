/*
 * Shows a swipeable pager of hotel images received as a string list in the "images" extra, opening
 * at the index in "position" and labelling the shown page as "current/total". onCreate fills the
 * adapter and attaches a page listener only when both extras are present, and that listener
 * rewrites the counter on every swipe. Tapping the header text finishes the activity.
 */
package com.solmedor.view.activity

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.solmedor.R
import com.solmedor.adapter2.HotelImageSliderAdapter
import com.solmedor.base.BaseActivity
import com.solmedor.binding.PagerContentBinding
import com.solmedor.view.customview.WrapContentViewPager

class ImageSliderHotelActivity : BaseActivity() {
    private lateinit var adapter: HotelImageSliderAdapter
    private var startPosition: Int = 0
    private var imageCount = 0
    private lateinit var binding: PagerContentBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = DataBindingUtil.setContentView(this, R.layout.activity_hotel_images_slider)
        // Without both extras no adapter is set and the counter keeps its layout text, but the
        // header still closes the screen.
        if (intent != null && intent.extras != null && !intent?.extras?.isEmpty!!&&intent.hasExtra(
                "images")&&intent.hasExtra("position")) {
            startPosition = intent.getIntExtra("position",0)
            val images = intent.getStringArrayListExtra("images")!!
            imageCount = images.size
            adapter = HotelImageSliderAdapter(this)
            findViewById<WrapContentViewPager>(R.id.viewPager_ImageSlider_).adapter = adapter
            adapter.images.addAll(images)
            adapter.notifyDataSetChanged()
            // The adapter is filled and notified first, so the pager knows its page count when the
            // start page is set.
            findViewById<WrapContentViewPager>(R.id.viewPager_ImageSlider_).currentItem = startPosition
            findViewById<TextView>(R.id.textView_num_of_image).text = "${startPosition+1}/${imageCount}"
            findViewById<WrapContentViewPager>(R.id.viewPager_ImageSlider_).addOnPageChangeListener(PageChangeListener(this))
        }
        binding.headerText.setOnClickListener{it->
            closeSlider()
        }
    }

    private fun closeSlider() {
        finish()
    }

    // Keeps the "current/total" counter in sync with the shown page
    inner class PageChangeListener(private val activity: ImageSliderHotelActivity) : ViewPager.SimpleOnPageChangeListener() {
        /**
         * position is zero-based, so with 5 images the third page shows "3/5".
         */
        override fun onPageSelected(position: Int) {
            findViewById<TextView>(R.id.textView_num_of_image).text =
                "${position + 1}/${activity.imageCount}"
        }
    }
}
