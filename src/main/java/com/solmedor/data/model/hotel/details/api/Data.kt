/*
 * Holds the hotel detail record Gson fills from JSON and moves it between Android components as a
 * Parcelable. writeToParcel emits fields in declaration order and DataCreator reads them back in
 * that same order, so the two form one format that must change together. Nullable numbers, nested
 * objects and lists start with a 0/1 presence flag; lists then add a size, and lists with nullable
 * elements flag each element too.
 */
package com.solmedor.data.model.hotel.details.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
	@SerializedName("id")
	private val id: Int? = null,
	@SerializedName("name")
	val name: String? = null,
	@SerializedName("star")
	val star: Int? = null,
	@SerializedName("address")
	val address: String? = null,
	@SerializedName("latitude")
	val latitude: String? = null,
	@SerializedName("longitude")
	val longitude: String? = null,
	@SerializedName("location")
	private val location: String? = null,
	@SerializedName("cityName")
	private val cityName: String? = null,
	@SerializedName("countryName")
	private val countryName: String? = null,
	@SerializedName("hotelType")
	val hotelType: String? = null,
	@SerializedName("images")
	val images: ArrayList<String>? = null,
	@SerializedName("reviewsData")
	val reviewsData: ReviewsData? = null,
	@SerializedName("chainName")
	val chainName: String? = null,
	@SerializedName("reviewStarList")
	val reviewStarList: ArrayList<ReviewStar>? = null,
	@SerializedName("reviewTripTypeList")
	val reviewTripTypeList: ArrayList<ReviewTripType?>? = null,
	@SerializedName("helpfulInfoList")
	val helpfulInfoList: ArrayList<HelpfulInfo>? = null,
	@SerializedName("aroundList")
	private val aroundList: ArrayList<Around?>? = null,
	@SerializedName("descriptionList")
	val descriptionList: ArrayList<Description>? = null,
	@SerializedName("airportAroundList")
	private val airportAroundList: ArrayList<Any?>? = null,
	@SerializedName("facilities")
	val facilities: ArrayList<Facility>? = null,
	@SerializedName("nearbyData")
	val nearbyData: NearbyData? = null
) : Parcelable {

	// Rebuilds Data by consuming the parcel by position; argument expressions run left to right,
	// so a read added or dropped here without the same change in writeToParcel shifts every later
	// field.
	private class DataCreator : Parcelable.Creator<Data> {
		override fun createFromParcel(parcel: Parcel) =
            Data(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.createStringArrayList(),
				if (parcel.readInt() == 0) null else ReviewsData.CREATOR.createFromParcel(parcel),
				parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<ReviewStar>().apply {
					// repeat evaluates parcel.readInt() once as the element count, then reads that
					// many elements; for example, flag 1 and count 2 give a two-element list,
					// while flag 0 gives null rather than an empty list.
					repeat(parcel.readInt()) {
						add(ReviewStar.CREATOR.createFromParcel(parcel))
					}
				},
				if (parcel.readInt() == 0) null else ArrayList<ReviewTripType?>().apply {
					repeat(parcel.readInt()) {
						// Elements here may be null, so each carries its own flag: 0 adds null, 1
						// reads a ReviewTripType.
						add(if (parcel.readInt() == 0) null else ReviewTripType.CREATOR.createFromParcel(parcel))
					}
				},
                if (parcel.readInt() == 0) null else ArrayList<HelpfulInfo>().apply {
					repeat(parcel.readInt()) {
						add(HelpfulInfo.CREATOR.createFromParcel(parcel))
					}
				},
                if (parcel.readInt() == 0) null else ArrayList<Around?>().apply {
					repeat(parcel.readInt()) {
						add(if (parcel.readInt() == 0) null else Around.CREATOR.createFromParcel(parcel))
					}
				},
                if (parcel.readInt() == 0) null else ArrayList<Description>().apply {
					repeat(parcel.readInt()) {
						add(Description.CREATOR.createFromParcel(parcel))
					}
				},
                if (parcel.readInt() == 0) null else ArrayList<Any?>().apply {
					repeat(parcel.readInt()) {
						// Untyped elements go through readValue, which reads the type tag
						// writeValue stored and uses Data's class loader to resolve class-based
						// values.
						add(parcel.readValue(Data::class.java.classLoader))
					}
				},
                if (parcel.readInt() == 0) null else ArrayList<Facility>().apply {
					repeat(parcel.readInt()) {
						add(Facility.CREATOR.createFromParcel(parcel))
					}
				},
                if (parcel.readInt() == 0) null else NearbyData.CREATOR.createFromParcel(
					parcel
				)
			)
		override fun newArray(size: Int) = arrayOfNulls<Data>(size)
	}

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// Writes 0 for a missing id, or 1 followed by the id, matching the conditional read in
		// DataCreator.
		if (id == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(id)
		}
		writeString(name)
		if (star == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(star)
		}
		writeString(address)
		writeString(latitude)
		writeString(longitude)
		writeString(location)
		writeString(cityName)
		writeString(countryName)
		writeString(hotelType)
		// writeStringList records a null list itself and createStringArrayList turns that back
		// into null, so no separate flag is written here.
		writeStringList(images)
		if (reviewsData == null) {
			writeInt(0)
		} else {
			writeInt(1)
			// reviewsData writes itself into the same parcel, so its layout sits inline between
			// images and chainName.
			reviewsData.writeToParcel(dest, flags)
		}
		writeString(chainName)
        if (reviewStarList == null) {
			writeInt(0)
		} else {
			writeInt(1)
            // The size goes after the flag and before the elements, the order the creator's repeat
            // relies on; an empty list writes 1 then 0.
            writeInt(reviewStarList.size)
            reviewStarList.forEach {
				it.writeToParcel(dest, flags)
			}
		}
        if (reviewTripTypeList == null) {
			writeInt(0)
		} else {
			writeInt(1)
            writeInt(reviewTripTypeList.size)
            reviewTripTypeList.forEach {
				if (it == null) {
					writeInt(0)
				} else {
					writeInt(1)
					it.writeToParcel(dest, flags)
                }
			}
		}
        if (helpfulInfoList == null) {
			writeInt(0)
		} else {
			writeInt(1)
            writeInt(helpfulInfoList.size)
            helpfulInfoList.forEach {
				it.writeToParcel(dest, flags)
			}
		}
        if (aroundList == null) {
			writeInt(0)
		} else {
			writeInt(1)
            writeInt(aroundList.size)
            aroundList.forEach {
				if (it == null) {
					writeInt(0)
				} else {
					writeInt(1)
					it.writeToParcel(dest, flags)
                }
			}
		}
        if (descriptionList == null) {
			writeInt(0)
		} else {
			writeInt(1)
            writeInt(descriptionList.size)
            descriptionList.forEach {
				it.writeToParcel(dest, flags)
			}
		}
        if (airportAroundList == null) {
			writeInt(0)
		} else {
			writeInt(1)
            writeInt(airportAroundList.size)
            airportAroundList.forEach {
				// writeValue prefixes each element with a type tag; a value of a type Parcel
				// cannot write makes it throw.
				writeValue(it)
			}
		}
        if (facilities == null) {
			writeInt(0)
		} else {
			writeInt(1)
            writeInt(facilities.size)
            facilities.forEach {
				it.writeToParcel(dest, flags)
			}
		}
		if (nearbyData == null) {
			writeInt(0)
		} else {
			writeInt(1)
			nearbyData.writeToParcel(dest, flags)
		}
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Data> = DataCreator()
	}
}
