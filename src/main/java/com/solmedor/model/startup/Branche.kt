/*
 * Models one branch entry from the startup JSON, with its URLs, culture, languages, nested link
 * and operation lists, flags, flow settings, currency and country, and parcels the whole tree.
 * writeToParcel and createFromParcel must handle the fields in exactly the same order, because a
 * Parcel is read sequentially and any mismatch shifts every later value. Nested objects delegate
 * to their own writeToParcel and CREATOR. A change to the layout of CommonUrl, ActiveOperation,
 * ApplicationFlow or Curency therefore carries into this one.
 */
package com.solmedor.model.startup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Branche(
    @SerializedName("title")
    val title: String?,
    @SerializedName("baseUrl")
    val baseUrl: String?,
    @SerializedName("culture")
    val culture: String?,
    @SerializedName("availabelLanguages")
    val availabelLanguages: MutableList<String?>?,
    @SerializedName("commonUrl")
    val commonUrl: MutableList<CommonUrl?>?,
    @SerializedName("activeOperations")
    val activeOperations: MutableList<ActiveOperation?>?,

    @SerializedName("isDefault")
    val isDefault: Boolean?,
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("applicationFlow")
    private val applicationFlow: ApplicationFlow?,
    @SerializedName("curency")
    val curency: Curency?,
    @SerializedName("country")
    private var country: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(baseUrl)
        parcel.writeString(culture)
        // writeStringList encodes a null list distinctly, and createStringArrayList below returns
        // null for it, so null and empty lists survive the round trip.
        parcel.writeStringList(availabelLanguages)
        // Nullable lists use a presence int, then the size, then a presence int before each
        // element: [a, null] is written as 1, 2, 1, a's fields, 0.
        if (commonUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commonUrl.size)
            for (i in commonUrl) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        if (activeOperations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activeOperations.size)
            for (v in activeOperations) {
                if (v == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    v.writeToParcel(parcel, flags)
                }
            }
        }
        // Nullable Booleans use the same presence-then-value pair as ApplicationFlow, so null
        // stays distinct from false.
        parcel.writeInt((if (isDefault != null) 1 else 0))
        if (isDefault != null)
            parcel.writeInt((if (isDefault) 1 else 0))
        parcel.writeInt((if (isActive != null) 1 else 0))
        if (isActive != null)
            parcel.writeInt((if (isActive) 1 else 0))
        // Nested objects get a presence int, so a null object writes nothing beyond the 0.
        if (applicationFlow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            applicationFlow.writeToParcel(parcel, flags)
        }
        if (curency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            curency.writeToParcel(parcel, flags)
        }
        parcel.writeString(country)
    }

    /**
     * No-argument constructor for Gson; every field starts null until the JSON sets it.
     */
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null)

    companion object CREATOR : Parcelable.Creator<Branche> {
        override fun createFromParcel(parcel: Parcel): Branche {
            return Branche(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // MutableList runs the lambda once per index in order, so each element's
                    // presence int and body are read in the sequence they were written; a size of
                    // 0 reads nothing more.
                    MutableList(parcel.readInt()) { if (parcel.readInt() == 0) null else CommonUrl.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    MutableList(parcel.readInt()) { if (parcel.readInt() == 0) null else ActiveOperation.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ApplicationFlow.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Curency.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Branche?> {
            return arrayOfNulls(size)
        }
    }

}
