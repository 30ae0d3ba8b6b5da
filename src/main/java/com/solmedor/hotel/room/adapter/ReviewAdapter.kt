/*
 * Displays a list of ReviewDataItem entries in a RecyclerView, one row per review, with a name, a
 * progress bar and a score label. RecyclerView asks getItemCount for the size, onCreateViewHolder
 * inflates a row and caches its three views in ReviewViewHolder, and onBindViewHolder fills them
 * from the reviews list at the given index. The list is read by index on each bind, so changes to
 * it show only after the adapter is notified.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.data.model.hotel.details.ReviewDataItem

class ReviewAdapter(
    private val reviews: ArrayList<ReviewDataItem>,
    private val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returning the position makes each row its own view type, so a recycled holder is only ever
     * reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The id is the position itself, so an item's id shifts whenever items before it are inserted
     * or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = ReviewViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_review_data, parent, false)
        )
        ButterKnife.bind(this, item.itemView)
        return item
    }

    override fun getItemCount(): Int {
        return reviews.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as ReviewViewHolder

        val data = reviews[position]
        item.titleText?.text = data.name

        // mutate() gives this bar its own drawable state, so the color filter does not tint other
        // bars sharing the same drawable.
        var progressDrawable: Drawable? = item.ratingBar?.getProgressDrawable()
        progressDrawable = progressDrawable?.mutate()
        progressDrawable?.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
        item.ratingBar?.setProgressDrawable(progressDrawable)

        item.ratingBar?.setProgressDrawable(
            context.resources.getDrawable(R.drawable.background_progressbar_flight_result)
        )


        item.ratingBar?.progress = data.progress.toInt()
        // The label defaults to score over five, e.g. a score of 4 shows "4/5", and a non-null
        // percent replaces it entirely.
        item.scoreText?.text = "${data.score}/5"
        if (data.percent != null) {
            item.scoreText?.text = data.percent
        }
    }

    /**
     * Looks up the title, bar and score views once per inflated row, so binding does not search
     * the view hierarchy again.
     */
    class ReviewViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val titleText: TextView

        val ratingBar: ProgressBar

        val scoreText: TextView
        init {
            titleText = itemView.findViewById(R.id.textView_title)
            ratingBar = itemView.findViewById(R.id.progressBar)
            scoreText = itemView.findViewById(R.id.textView_score)
            
        }


    }

}
