/*
 * Carries the search parameters (category, travel duration, trip, birthday and culture). Gson
 * writes them under the matching JSON keys, and they are parceled as five nullable strings. The
 * order in writeToParcel and the argument order in createFromParcel must stay the same, because
 * the parcel stores no field names.
 */
package com.solmedor.data.model.insurance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InsuranceSearchRequest(
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("travelDuration")
    var travelDuration: String? = null,
    @SerializedName("trip")
    var trip: String? = null,
    @SerializedName("birthDay")
    var birthDay: String? = null,
    @SerializedName("currentCulture")
    var currentCulture: String? = null,
):Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(travelDuration)
        parcel.writeString(trip)
        parcel.writeString(birthDay)
        parcel.writeString(currentCulture)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<InsuranceSearchRequest> {
        override fun createFromParcel(parcel: Parcel): InsuranceSearchRequest {
            // Arguments are read left to right, so each readString fills the field that was
            // written in the same position, and a null string comes back as null.
            return InsuranceSearchRequest(parcel.readString(), parcel.readString(), parcel.readString(),parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<InsuranceSearchRequest?> {
            return arrayOfNulls(size)
        }
    }

}
