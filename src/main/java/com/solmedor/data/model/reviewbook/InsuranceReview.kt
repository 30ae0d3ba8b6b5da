/*
 * Pairs an insurance product with the traveler's name, policy number and cover dates, as a
 * Parcelable.
 */
package com.solmedor.data.model.reviewbook

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.insurance.Insurance

class InsuranceReview() : Parcelable {
    /**
     * Both lateinit fields must be assigned before they are read, while the policy fields default
     * to empty strings.
     */
    lateinit var insurance: Insurance
    lateinit var travelerName: String
    var policyNumber: String = ""
    var startDate: String = ""
    var endDate: String = ""
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
    companion object CREATOR : Parcelable.Creator<InsuranceReview> {
        override fun createFromParcel(parcel: Parcel): InsuranceReview {
            parcel.readInt()
            return InsuranceReview()
        }

        override fun newArray(size: Int): Array<InsuranceReview?> {
            return arrayOfNulls(size)
        }
    }
}
