/*
 * Outer list of package results. Each row binds one PackageResultItem and nests a
 * HotelPackageAdapter for its hotels. That adapter can in turn nest RoomTypeAdapter and
 * PackageRoomAdapter. addPackages appends results and clearPackages empties the list, and both
 * refresh every row.
 */
package com.solmedor.adapter.pkg

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.hotel.filter.callback.PackageSelectionCallback
import com.solmedor.binding.PackageResultBaseBinding
import com.solmedor.data.model.enums.HotelResult
import com.solmedor.data.model.pkg.result.PackageResultItem
import com.solmedor.util.binding.ValueFormatter
import com.solmedor.view.fragment.pkg.PackageResultFragment

class PackageResultAdapter(
    private val fragment: PackageResultFragment,
    private val context: Context,
    private val listener: PackageSelectionCallback
) : RecyclerView.Adapter<PackageResultAdapter.PackageViewHolder>() {

    private val tag = PackageResultAdapter::class.java.name

    private val packages = arrayListOf<PackageResultItem>()

    inner class PackageViewHolder(val binding: PackageResultBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val roomsList = binding.root.findViewById<RecyclerView>(R.id.recyclerView_hotelRooms)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        return PackageViewHolder(
            DataBindingUtil.inflate<PackageResultBaseBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_package_result,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        with(holder) {
            val item = packages[position]
            binding.item = item
            // Throws ClassCastException if the fragment does not implement
            // PackageSelectionCallback. The nested adapters get the separate listener argument
            // instead.
            binding.resultListener = fragment as PackageSelectionCallback
            // The row index is passed to the layout along with the item.
            binding.position = position
            binding.priceFormatter = ValueFormatter()

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // With no hotelRoomPackageList the adapter is null. Setting it still clears any
            // adapter left on a recycled holder.
            val adapter = item.hotelRoomPackageList?.let {
                // A new adapter is made on each bind, but it wraps the item's own list, so the
                // hotels' open flags last across rebinds.
                HotelPackageAdapter(
                    it, listener, context, HotelResult.Package, packages[position].services
                )
            }
            roomsList.layoutManager = layoutManager
            roomsList.adapter = adapter
        }
    }

    override fun getItemCount(): Int {
        return packages.size
    }

    /**
     * Appends and does not replace: 10 packages plus a batch of 5 gives 15.
     */
    fun addPackages(packages: ArrayList<PackageResultItem>) {
        this.packages.addAll(packages)
        notifyDataSetChanged()
    }

    fun clearPackages() {
        this.packages.clear()
        notifyDataSetChanged()
    }
}
