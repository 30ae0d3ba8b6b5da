/*
 * Backs a ViewPager with one Glide-loaded image per URL in images, and every page reports a tap to
 * a SliderClickListener with the page index and the whole URL list. Because listener is lateinit,
 * it must be assigned before any page is tapped, or the click throws.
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

class ImageSliderAdapter(private val context: Context) : PagerAdapter() {

    val images: ArrayList<String> = ArrayList()
    private val inflater = LayoutInflater.from(context)
    lateinit var listener: SliderClickListener
    private val tag = ImageSliderAdapter::class.java.name

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = inflater.inflate(R.layout.view_image_slider, container, false)
        // The click handler is set before the empty check, so even a page returned early carries
        // it.
        view.setOnClickListener {
            onItemClick(this , position , it)
        }
        if (images.isNullOrEmpty())
            return view

        val imageView = view.findViewById<ImageView>(R.id.imageView_slider)

        Glide.with(context).load(images[position]).into(imageView)
        container.addView(view)
        return view
    }

    private fun onItemClick(
        imageSliderAdapter: ImageSliderAdapter,
        position: Int,
        it: View
    ) {
        // The adapter's own images list is passed rather than a copy.
        imageSliderAdapter.listener.onImageSelected(position = position, images = imageSliderAdapter.images)
    }


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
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
