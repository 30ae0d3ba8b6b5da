/*
 * Backs a ViewPager with one page per URL in images, each inflated from the hotel slider layout
 * and filled by Glide, which shows an animated logo as a placeholder until the picture loads.
 * instantiateItem attaches each page to the container and destroyItem detaches it, and the page
 * view itself is the key object the pager keeps.
 */
package com.solmedor.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.solmedor.R

class HotelImageSliderAdapter(private val context: Context) : PagerAdapter() {

    val images: ArrayList<String> = ArrayList()
    private val inflater = LayoutInflater.from(context)
    private val tag = HotelImageSliderAdapter::class.java.name

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = inflater.inflate(R.layout.view_hotel_image_slider, container, false)

        // With no URLs the inflated view is returned without being attached to the container or
        // given an image.
        if (images.isNullOrEmpty())
            return view

        val imageView = view.findViewById<ImageView>(R.id.imageView_slider)

        Glide.with(context).load(images[position]).placeholder(context.getDrawable(R.drawable.animate_logo)).into(imageView)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key returned by instantiateItem is the page view itself, so an identity check is
        // enough.
        return view === `object` as View
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        container.removeView(view)
    }
}
