/*
 * Groups a named set of result filter options and makes it parcelable. There is no Parcel
 * constructor, so CREATOR.createFromParcel decodes inline. It mirrors writeToParcel: first the
 * name, then a presence flag for the list, then its size and each option in the format
 * ResultFilters writes.
 */
package com.solmedor.data.model.train.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultFilter(
    @SerializedName("name")
    var name: String?,
    @SerializedName("resultFilters")
    var resultFilters: ArrayList<ResultFilters>?
) : Parcelable {

    constructor() : this(null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Flag 0 marks a null list and 1 a present one followed by its size. An empty list is
        // written as 1, 0, which keeps it distinct from null, written as 0.
        if (resultFilters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resultFilters!!.size)
            // Each option writes its own fields in place and passes flags through. The reader must
            // therefore call ResultFilters.CREATOR once per written option.
            resultFilters?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultFilter> {
        override fun createFromParcel(parcel: Parcel): ResultFilter {
            val filter = parcel.readString()
            val filters : ArrayList<ResultFilters>?
            if (parcel.readInt() == 0) {
                filters = null
            } else {
                val size = parcel.readInt()
                // Sizing the list to the read count avoids regrowth. The loop then consumes
                // exactly that many option records.
                filters = ArrayList(size)
                for (i in 0 until size) {
                    val item = ResultFilters.CREATOR.createFromParcel(parcel)
                    filters.add(item)
                }
            }
            return ResultFilter(filter, filters)
        }

        override fun newArray(size: Int): Array<ResultFilter?> {
            return arrayOfNulls(size)
        }
    }
}
