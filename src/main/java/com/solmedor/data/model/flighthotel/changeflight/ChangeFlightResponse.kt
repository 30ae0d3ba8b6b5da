/*
 * Wraps a change-flight reply made of untyped error and warning lists plus a Data payload, which
 * Gson parses and which is Parcelable. Reading happens in CREATOR.createFromParcel, and it must
 * take the three sections in the order writeToParcel writes them: errors, warnings, data. Each
 * section opens with a presence int, 0 for null and 1 otherwise.
 */
package com.solmedor.data.model.flighthotel.changeflight

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChangeFlightResponse(
    @SerializedName("errors")
    private val errors: List<Any?>? = null,

    @SerializedName("warnings")
    private val warnings: List<Any?>? = null,

    @SerializedName("data")
    val data: Data? = null


) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            errors.forEach {
                // writeValue tags each element with its type, so items may be any type Parcel
                // supports; an unsupported type makes the write throw.
                parcel.writeValue(it)
            }
        }
        if (warnings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(warnings.size)
            warnings.forEach {
                parcel.writeValue(it)
            }
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChangeFlightResponse> {
        override fun createFromParcel(parcel: Parcel): ChangeFlightResponse =
            ChangeFlightResponse(
                if (parcel.readInt() != 0) {
                    val itemCount = parcel.readInt()
                    ArrayList<Any?>(itemCount).apply {
                        for (i in 0 until itemCount) {
                            // The class's own loader lets readValue rebuild Parcelable elements;
                            // an empty list is written as 1, 0 and comes back as an empty list,
                            // not null.
                            add(parcel.readValue(ChangeFlightResponse::class.java.classLoader))
                        }
                    }
                } else null,
                if (parcel.readInt() != 0) {
                    val itemCount = parcel.readInt()
                    ArrayList<Any?>(itemCount).apply {
                        for (i in 0 until itemCount) {
                            add(parcel.readValue(ChangeFlightResponse::class.java.classLoader))
                        }
                    }
                } else null,
                if (parcel.readInt() != 0) Data.createFromParcel(parcel) else null
            )

        override fun newArray(size: Int): Array<ChangeFlightResponse?> = arrayOfNulls(size)
    }
}
