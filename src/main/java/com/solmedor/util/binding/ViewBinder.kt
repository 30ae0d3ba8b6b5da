/*
 * Binding adapters that push values into Android views. Two of them load an image URL into an
 * ImageView through Glide with placeholder and error drawables, and two set a TextView to the
 * localized name of a FlightType. The last one drives a three-position selector. It is called once
 * per view, uses the view's id to decide whether that view is a label or a check indicator, and
 * reads the current selection from the shared TravelTypeStore at call time. Nothing here keeps
 * state of its own, and each call changes only the view it is given.
 */
package com.solmedor.util.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solmedor.R
import com.solmedor.data.model.enums.FlightType
import com.solmedor.data.model.enums.TrainType
import com.solmedor.data.model.enums.TravelerType
import com.solmedor.data.model.flight.config.TravelTypeStore

object ViewBinder {
        @JvmStatic
        fun loadImageWithTransform( view: ImageView, imageUrl: String, errorImage: Drawable, placeholderImage: Drawable) {
        // The placeholder shows while the image loads and the error drawable shows on failure.
        // CenterCrop scales the image to fill the view and crops the excess.
        val options = RequestOptions()
            .placeholder(placeholderImage)
            .error(errorImage)
            .transform(CenterCrop())
        // A later load into the same view cancels and replaces this request.
        Glide.with(view.context).load(imageUrl).apply(options).into(view)
    }

    /**
     * Same as loadImageWithTransform but without CenterCrop, so the image keeps the scaling set on
     * the ImageView itself.
     */
    @JvmStatic
    fun loadImage( view: ImageView, imageUrl: String, errorImage: Drawable, placeholderImage: Drawable) {
        val options = RequestOptions()
            .placeholder(placeholderImage)
            .error(errorImage)
        Glide.with(view.context).load(imageUrl).apply(options).into(view)
    }

    /**
     * Economy, BusinessClass and FirstClass each set one string resource, replacing any earlier
     * text.
     */
    @JvmStatic
    fun setFlightClassText( view: TextView, type: FlightType) {
        when (type) {
            FlightType.Economy-> {
                val text = view.context.resources.getString(R.string.economy)
                view.text=text
            }
            FlightType.BusinessClass-> {
                val text = view.context.resources.getString(R.string.business_class)
                view.text=text
            }
            FlightType.FirstClass-> {
                val text = view.context.resources.getString(R.string.first_class)
                view.text=text
            }
        }
    }

    /**
     * Has the same mapping as setFlightClassText, so a change to the strings needs to be made in
     * both.
     */
    @JvmStatic
    fun setFlightClassLabel( view: TextView, type: FlightType) {
        when (type) {
            FlightType.Economy-> {
                val text = view.context.resources.getString(R.string.economy)
                view.text=text
            }
            FlightType.BusinessClass-> {
                val text = view.context.resources.getString(R.string.business_class)
                view.text=text
            }
            FlightType.FirstClass-> {
                val text = view.context.resources.getString(R.string.first_class)
                view.text=text
            }
        }
    }

    /**
     * Serves one of six views per call: three labels (textFlightSegLabel, textTrainSegLabel,
     * textBusSegLabel) and three check views (iconFlightSegCheck, buttonTrainBtmCheck,
     * buttonTrainTopCheck). The selector is therefore complete only once it has been bound to each
     * of them, and a view with any other id is left untouched.
     */
    @JvmStatic
    fun setTravelerTypeLabels( view: TextView, type: TravelerType) {

        // The type picks the wording of the three labels and which TravelTypeStore field is read.
        // Which position gets highlighted follows the same layout in both branches.
        when (type) {
            // For flights the three labels are set to the economy, business_class and first_class
            // strings, in that position order.
            TravelerType.Flight-> {
                if (view.id ==R.id.textFlightSegLabel)
                    view.text = view.context.resources.getString(R.string.economy)
                else if (view.id ==R.id.textTrainSegLabel)
                    view.text = view.context.resources.getString(R.string.business_class)
                else if (view.id ==R.id.textBusSegLabel)
                    view.text = view.context.resources.getString(R.string.first_class)
                // These defaults put the check on the first position. The selection block below
                // runs after them and sets the same views again, so its result is what remains.
                if(view.id==R.id.iconFlightSegCheck)
                    view.visibility = View.VISIBLE
                else if (view.id == R.id.buttonTrainBtmCheck)
                    view.visibility = View.INVISIBLE
                else if (view.id == R.id.buttonTrainTopCheck)
                    view.visibility = View.INVISIBLE

                // The selection is read from the shared store when this runs and is not observed,
                // so a later change has no effect until the views are bound again.
                when (TravelTypeStore.flightType) {
                    // With position one selected, the first label uses colorText, the other two
                    // use colorTextDisable, and only iconFlightSegCheck is visible.
                    FlightType.Economy-> {
                        if (view.id == R.id.textFlightSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorText))
                        if (view.id == R.id.textTrainSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorTextDisable))
                        if (view.id == R.id.textBusSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorTextDisable))
                        if(view.id==R.id.iconFlightSegCheck)
                            view.visibility = View.VISIBLE
                        if (view.id == R.id.buttonTrainBtmCheck)
                            view.visibility = View.INVISIBLE
                        if (view.id == R.id.buttonTrainTopCheck)
                            view.visibility = View.INVISIBLE
                    }
                    // With position two selected, the second label is highlighted and
                    // buttonTrainBtmCheck is the visible check.
                    FlightType.BusinessClass-> {
                        if (view.id == R.id.textFlightSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorTextDisable))
                        if (view.id == R.id.textTrainSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorText))
                        if (view.id == R.id.textBusSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorTextDisable))
                        if(view.id==R.id.iconFlightSegCheck)
                            view.visibility = View.INVISIBLE
                        if (view.id == R.id.buttonTrainBtmCheck)
                            view.visibility = View.VISIBLE
                        if (view.id == R.id.buttonTrainTopCheck)
                            view.visibility = View.INVISIBLE
                    }
                    // With position three selected, the third label is highlighted and
                    // buttonTrainTopCheck is the visible check.
                    FlightType.FirstClass-> {
                        if (view.id == R.id.textFlightSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorTextDisable))
                        if (view.id == R.id.textTrainSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorTextDisable))
                        if (view.id == R.id.textBusSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorText))
                        if(view.id==R.id.iconFlightSegCheck)
                            view.visibility = View.INVISIBLE
                        if (view.id == R.id.buttonTrainBtmCheck)
                            view.visibility = View.INVISIBLE
                        if (view.id == R.id.buttonTrainTopCheck)
                            view.visibility = View.VISIBLE
                    }
                }
            }
            // Train reuses the same six views and positions, with the labels set to the
            // ordinary_travelers, just_for_women and just_for_men strings.
            TravelerType.Train-> {
                if (view.id ==R.id.textFlightSegLabel)
                    view.text = view.context.resources.getString(R.string.ordinary_travelers)
                else if (view.id ==R.id.textTrainSegLabel)
                    view.text = view.context.resources.getString(R.string.just_for_women)
                else if (view.id ==R.id.textBusSegLabel)
                    view.text = view.context.resources.getString(R.string.just_for_men)
                // Uses the same default check placement as the flight branch, which the
                // store-driven block that follows then overrides.
                if(view.id==R.id.iconFlightSegCheck)
                    view.visibility = View.VISIBLE
                else if (view.id == R.id.buttonTrainBtmCheck)
                    view.visibility = View.INVISIBLE
                else if (view.id == R.id.buttonTrainTopCheck)
                    view.visibility = View.INVISIBLE

                // TrainType picks the position: Ordinary is first, JustWomen second and JustMen
                // third. Each uses the same colors and check views as the matching flight case.
                when (TravelTypeStore.trainType) {
                    TrainType.Ordinary-> {
                        if (view.id == R.id.textFlightSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorText))
                        if (view.id == R.id.textTrainSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorTextDisable))
                        if (view.id == R.id.textBusSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorTextDisable))
                        if(view.id==R.id.iconFlightSegCheck)
                            view.visibility = View.VISIBLE
                        if (view.id == R.id.buttonTrainBtmCheck)
                            view.visibility = View.INVISIBLE
                        if (view.id == R.id.buttonTrainTopCheck)
                            view.visibility = View.INVISIBLE
                    }
                    TrainType.JustWomen-> {
                        if (view.id == R.id.textFlightSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorTextDisable))
                        if (view.id == R.id.textTrainSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorText))
                        if (view.id == R.id.textBusSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorTextDisable))
                        if(view.id==R.id.iconFlightSegCheck)
                            view.visibility = View.INVISIBLE
                        if (view.id == R.id.buttonTrainBtmCheck)
                            view.visibility = View.VISIBLE
                        if (view.id == R.id.buttonTrainTopCheck)
                            view.visibility = View.INVISIBLE
                    }
                    TrainType.JustMen-> {
                        if (view.id == R.id.textFlightSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorTextDisable))
                        if (view.id == R.id.textTrainSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorTextDisable))
                        if (view.id == R.id.textBusSegLabel)
                            view.setTextColor(view.resources.getColor(R.color.colorText))
                        if(view.id==R.id.iconFlightSegCheck)
                            view.visibility = View.INVISIBLE
                        if (view.id == R.id.buttonTrainBtmCheck)
                            view.visibility = View.INVISIBLE
                        if (view.id == R.id.buttonTrainTopCheck)
                            view.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
