/*
 * Holds a value/text pair that Gson fills from the JSON keys "value" and "text". Equality, hashing
 * and parceling are all based on those two fields.
 */
package com.solmedor.data.model.reviewbook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Nationality(
    @SerializedName("value")
    var value: String="",
    @SerializedName("text")
    var text: String="") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal only when both value and text match exactly and case-sensitively, so
     * Nationality("x", "A") and Nationality("x", "a") differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is Nationality) {
            if (value != other.value) {
                return false
            }
            if (text != other.text) {
                return false
            }
            return true
        } else {
            return false
        }
    }

    companion object CREATOR : Parcelable.Creator<Nationality> {
        /**
         * Reads value and then text, the same order in which writeToParcel writes them, so each
         * field comes back into its own slot.
         */
        override fun createFromParcel(parcel: Parcel): Nationality {
            return Nationality(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Nationality?> {
            return arrayOfNulls(size)
        }
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal instances hash alike; the multiplier of 31
        // makes order matter, so swapping value and text usually changes the hash.
        return value.hashCode()*31 + text.hashCode()
    }

    override fun toString(): String {
        return "Nationality(value=$value, text=$text)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(text)
    }
}
