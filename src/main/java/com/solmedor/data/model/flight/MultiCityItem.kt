package com.solmedor.data.model.flight

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One multi-city leg: labels shown in the row (from, to, date, comment = short date), the route
 * codes (origin, destination) and the full date (note). Fields are public for the binding class.
 */
@Parcelize
class MultiCityItem(
    @JvmField var label: String? = null,
    @JvmField var from: String? = null,
    @JvmField var to: String? = null,
    @JvmField var date: String? = null,
    @JvmField var comment: String? = null,
    @JvmField var note: String? = null,
    @JvmField var origin: String? = null,
    @JvmField var destination: String? = null
) : Parcelable
