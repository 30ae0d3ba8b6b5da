/*
 * Shows a hotel's reviews screen from two parcelable lists passed in the fragment arguments.
 * Trip-type ratings become ReviewDataItem rows in one RecyclerView. Reviews with text become
 * UsersReviewsItem rows in a second RecyclerView. When the review list is missing or empty, an
 * empty-state panel is shown instead. Both the toolbar back click and the hardware back key clear
 * the back stack first and then may navigate to hotelDetailsFragment with a "Back" entry naming
 * this screen.
 */
package com.solmedor.view.fragment.hotel

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.solmedor.R
import com.solmedor.base.BaseFragment
import com.solmedor.data.model.enums.CurrentHomeGraphFragment
import com.solmedor.data.model.home.HomeGraphState
import com.solmedor.data.model.hotel.details.ReviewDataItem
import com.solmedor.data.model.hotel.details.UsersReviewsItem
import com.solmedor.data.model.hotel.details.api.Review
import com.solmedor.data.model.hotel.details.api.ReviewTripType
import com.solmedor.hotel.room.adapter.ReviewAdapter
import com.solmedor.hotel.room.adapter.UsersReviewsAdapter
import com.solmedor.viewmodel.PreferencesViewModel
import java.util.ArrayList

class ReviewsFragment : BaseFragment() {
    lateinit var viewModel: PreferencesViewModel

    /**
     * Set from the "reviews" argument in onViewCreated and stays empty when that argument is
     * absent.
     */
    private var reviews: ArrayList<Review> = arrayListOf()
    /**
     * Set from the "reviewTripTypeList" argument and stays empty when that argument is absent.
     */
    private var reviewTripTypes: ArrayList<ReviewTripType> = arrayListOf()

    @OnClick(R.id.textView_back)
    fun backOnClick() {
        // Unlike the key handler, this path always navigates to hotelDetailsFragment, whatever the
        // "From" argument holds.
        popAllBackStack()
        val bundleBack = Bundle()
        bundleBack.putString("Back", "ReviewsFragment")
        navigateIfDestinationExists(
            findNavController(),
            R.id.hotelDetailsFragment,
            bundleBack
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.fragment_hotel_reviews,
            container,
            false
        )
        // Only ACTION_DOWN of BACK is consumed, so ACTION_UP and every other key return false and
        // pass on to other handlers.
        rootView.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        popAllBackStack()
                        val bundleBack = Bundle()
                        bundleBack.putString("Back", "ReviewsFragment")
                        // Only the "HotelDetail" and "FlightHotelDetail" values navigate, and both
                        // go to the same destination. Any other or missing "From" only pops the
                        // back stack, yet the key is still reported as handled.
                        if (arguments?.getString("From") == "HotelDetail") {
                            navigateIfDestinationExists(
                            findNavController(),
                            R.id.hotelDetailsFragment,
                            bundleBack
                            )
                        } else if (arguments?.getString("From") == "FlightHotelDetail") {
                            navigateIfDestinationExists(
                            findNavController(),
                            R.id.hotelDetailsFragment,
                            bundleBack
                            )
                        }
                        return@OnKeyListener true
                    }
                    else -> {
                    }
                }
            }
            return@OnKeyListener false
        })
        return rootView

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The current home-graph fragment is recorded before any UI is filled in.
        HomeGraphState.setCurrentGraphFragment(CurrentHomeGraphFragment.HotelReviews)

        // view!! holds here because onViewCreated runs after onCreateView has returned the
        // inflated root. Every toolbar lookup goes through the included customToolbar layout.
        this.view!!.findViewById<View>(R.id.customToolbar_included).findViewById<TextView>(R.id.textView_title).text =
            getString(R.string.reviews)
        this.view!!.findViewById<View>(R.id.customToolbar_included).findViewById<TextView>(R.id.textView_back).text =
            "N"
        this.view!!.findViewById<View>(R.id.customToolbar_included).findViewById<TextView>(R.id.textViewIcon).visibility =
            View.VISIBLE

        // The absent-argument branch and the zero-size branch fill the same three empty-state
        // texts. If reviews exist but all lack content, the panel stays hidden while the users'
        // list is empty.
        arguments?.getParcelableArrayList<Review>("reviews")?.let {
            reviews = it
            if (reviews.size > 0) {
                this.view!!.findViewById<View>(R.id.no_comment).visibility = View.GONE
                showUsersReviews(reviews)
            } else {
                this.view!!.findViewById<View>(R.id.no_comment).visibility = View.VISIBLE
                this.view!!.findViewById<View>(R.id.no_comment).findViewById<TextView>(R.id.textView_no_result).text =
                    getString(R.string.no_comment)
                this.view!!.findViewById<View>(R.id.no_comment)
                    .findViewById<TextView>(R.id.textView_no_result_des).text =
                    getString(R.string.no_comment_des)
                this.view!!.findViewById<View>(R.id.no_comment)
                    .findViewById<Button>(R.id.button_edit_search).text =
                    getString(R.string.add_comment)
            }
        } ?: kotlin.run {
            this.view!!.findViewById<View>(R.id.no_comment).visibility =
                View.VISIBLE
            this.view!!.findViewById<View>(R.id.no_comment).findViewById<TextView>(R.id.textView_no_result).text =
                getString(R.string.no_comment)
            this.view!!.findViewById<View>(R.id.no_comment)
                .findViewById<TextView>(R.id.textView_no_result_des).text =
                getString(R.string.no_comment_des)
            this.view!!.findViewById<View>(R.id.no_comment)
                .findViewById<Button>(R.id.button_edit_search).text =
                getString(R.string.add_comment)
        }


        // When the list is missing or empty, recyclerView_reviewsData gets no adapter at all.
        arguments?.getParcelableArrayList<ReviewTripType>("reviewTripTypeList")?.let {
            reviewTripTypes = it
            if (reviewTripTypes.size > 0) {
                showTripTypeRatings(reviewTripTypes.size, reviewTripTypes)
            }
        }


    }


    /**
     * The post-increment makes i run from 1 to count inside the body, so list[i - 1] reads indices
     * 0 to count - 1. For example, a count of 3 reads 0, 1 and 2. count must not exceed list.size.
     */
    private fun showTripTypeRatings(count: Int, list: ArrayList<ReviewTripType>) {
        val reviewList = ArrayList<ReviewDataItem>()
        if (list.size > 0 && count > 0) {
            var i = 0
            while (i++ < count) {
                val reviewDataItem = ReviewDataItem()
                reviewDataItem.name = list[i - 1].name
                if (list[i - 1].percent != null && list[i - 1].percent != "") {
                    reviewDataItem.progress = list[i - 1].percent?.toDouble()!!
                    reviewDataItem.percent = list[i - 1].percent + "%"
                }
                reviewList.add(reviewDataItem)
            }
        }

        // Safe calls skip the wiring if the view is gone, but context!! still throws when the
        // fragment is detached.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.recyclerView_reviewsData)?.layoutManager =
            linearLayoutManager

        val reviewsAdapter = ReviewAdapter(reviewList, context!!)
        view?.findViewById<RecyclerView>(R.id.recyclerView_reviewsData)?.adapter = reviewsAdapter
    }

    /**
     * index keeps the position in the original list, so skipped reviews leave gaps. For example,
     * if the review at 1 has no content, the listed indexes are 0 and 2.
     */
    private fun showUsersReviews(reviews: ArrayList<Review>) {
        val usersReviewsList = ArrayList<UsersReviewsItem>()
        if (reviews.size > 0) {
            var i = 0
            while (i++ < reviews.size) {
                val usersReviewsItem = UsersReviewsItem()
                usersReviewsItem.index = i - 1
                usersReviewsItem.submitterName = reviews[i - 1].submitName
                usersReviewsItem.submitDate = reviews[i - 1].submitDate
                usersReviewsItem.content = reviews[i - 1].content
                usersReviewsItem.travelType = reviews[i - 1].travelType
                usersReviewsItem.travelSeason = reviews[i - 1].travelSeason
                usersReviewsItem.priceType = reviews[i - 1].priceType
                // Only reviews with text are listed
                if (reviews[i - 1].content != null && reviews[i - 1].content != "") usersReviewsList.add(
                    usersReviewsItem
                )

            }
        }

        // Same wiring as the trip-type list, but on recyclerView_usersReviews.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.recyclerView_usersReviews)?.layoutManager =
            linearLayoutManager

        val usersReviewsAdapter = UsersReviewsAdapter(usersReviewsList, context!!)
        view?.findViewById<RecyclerView>(R.id.recyclerView_usersReviews)?.adapter =
            usersReviewsAdapter
    }


}
