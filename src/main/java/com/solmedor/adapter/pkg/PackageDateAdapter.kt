/*
 * Shows the departure-date carousel on the package result screen. Tapping an item's name resets
 * the owning fragment's results and starts a new search for that date. The fragment fills the
 * carousel through setItems, which copies the items into a private list. Each position is given
 * its own view type and an id equal to its index.
 */
package com.solmedor.adapter.pkg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.binding.AirlineLogoBindingBase
import com.solmedor.data.model.packages.PackageCarouselItem
import com.solmedor.util.AppState
import com.solmedor.view.fragment.pkg.PackageResultFragment

class PackageDateAdapter(private val fragment: PackageResultFragment) : RecyclerView.Adapter<PackageDateAdapter.DateViewHolder>() {

    private val tag = PackageDateAdapter::class.java.name

    private val items = arrayListOf<PackageCarouselItem>()

    class DateViewHolder(val binding: AirlineLogoBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val layoutInflater = DataBindingUtil.inflate<AirlineLogoBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.item_package_sort_date_airline,
            parent, false
        )
        return DateViewHolder(layoutInflater)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setItem(item)
        holder.itemView.setOnClickListener {

        }

        // Restart the package search for the chosen date
        holder.binding.nameView.setOnClickListener {
            // Throws if the tapped item has no departDate. The same date is stored as both the
            // selected and the search date.
            AppState.selectedDate = item.departDate!!
            AppState.searchDate = item.departDate!!
            // The old results, the date items and the package list are cleared before the new
            // request, so older results are not left on screen.
            fragment.clearAdapter()
            fragment.dateAdapter.setItems(ArrayList())
            fragment.packageItems = arrayListOf()
            // These lookups need the fragment's view to exist; if view is null the not-null
            // assertion throws.
            fragment.view?.findViewById<TextView>(R.id.textView_number_of_packages)!!.visibility = View.INVISIBLE
            fragment.view?.findViewById<TextView>(R.id.textView_number_of_packages_des)!!.visibility = View.INVISIBLE
            fragment.view?.findViewById<RecyclerView>(R.id.recyclerView_dates)!!.visibility = View.INVISIBLE
            // Both flags are set before sendSearchRequest is called.
            fragment.needsReload = true
            fragment.fromBackSession = false
            fragment.binding.setSubtitleColor(0)
            fragment.sendSearchRequest()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the given items instead of keeping the caller's list, so later changes to that list
     * do not show here until setItems is called again.
     */
    fun setItems(items: ArrayList<PackageCarouselItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Because every position has its own view type, a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
