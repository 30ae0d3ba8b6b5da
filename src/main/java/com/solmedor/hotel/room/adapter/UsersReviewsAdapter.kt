/*
 * Shows users' reviews through data binding. Each bind gives the layout its review item and a
 * ValueFormatter, then applies the bindings at once.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.binding.ItemUsersReviewsBinding
import com.solmedor.data.model.hotel.details.UsersReviewsItem
import com.solmedor.util.binding.ValueFormatter

class UsersReviewsAdapter(
    private val items: ArrayList<UsersReviewsItem>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemUsersReviewsBinding = DataBindingUtil.inflate(
LayoutInflater.from(parent.context),
R.layout.item_users_reviews,
parent, false
)
        return UsersReviewsHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as UsersReviewsHolder
        val reviewItem = items[position]
        myHolder.binding.setReviewItem(reviewItem)
        // A new ValueFormatter is created on every bind.
        myHolder.binding.setResourceProvider(ValueFormatter())
        // Applies the bindings now rather than on the next frame, so the row holds this review's
        // values before it is measured or drawn.
        myHolder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class UsersReviewsHolder(binding: ItemUsersReviewsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept so onBindViewHolder can set variables on this row's layout.
         */
        val binding: ItemUsersReviewsBinding

        init {
            this.binding = binding
        }

    }
}
