/*
 * Holds a flight purchase request for Gson mapping (checkout data, customer, passengers and a set
 * of string and boolean fields) and parcels it for Android. Nine properties come from the
 * constructor. Five more mutable properties live in the class body. writeToParcel puts the nested
 * objects and the boolean behind an int presence flag, the passengers behind a flag and a size,
 * and the strings in directly. createFromParcel reads that same sequence, builds the object from
 * the first nine values, then assigns the five body strings in apply. equals, hashCode and
 * toString consider only the constructor properties.
 */
package com.solmedor.data.model.purchase.flight

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.purchase.request.CheckOutData
import com.solmedor.data.model.purchase.request.Customer
import com.solmedor.data.model.purchase.request.Passenger
import com.google.gson.annotations.SerializedName

/**
 * Purchase
 *
 * @property checkOutData checkout data of the purchase
 * @property customer customer of the purchase
 * @property passengers list of passengers
 */
data class Purchase(

    @SerializedName("checkoutData")
    var checkOutData: CheckOutData?,

    @SerializedName("customer")
    var customer: Customer?,

    @SerializedName("followerID")
    var followerId: String?,

    @SerializedName("isDomestic")
    var isDomestic: Boolean?,

    @SerializedName("passengers")
    var passengers: List<Passenger>?,

    @SerializedName("paymentType")
    var paymentType: String?,

    @SerializedName("productFlightDate")
    var productFlightDate: String?,

    @SerializedName("productFlightDateArr")
    var productFlightDateArr: String?,

    @SerializedName("productSearchedType")
    var productSearchedType: String?

) : Parcelable {
    @SerializedName("fromDate")
    var fromDate: String? = null
    @SerializedName("toDate")
    var toDate: String? = null
    @SerializedName("discount")
    var discount: String? = null
    @SerializedName("productType")
    var productType: String? = null
    @SerializedName("timeout")
    var timeout: String? = null

    /**
     * Sets all nine constructor properties to null, and the body properties keep their null
     * defaults. It parcels as 0, 0, a null string, 0, 0 and then nine null strings.
     */
    constructor() : this(
        checkOutData = null,
        customer = null,
        followerId = null,
        isDomestic = null,
        passengers = null,
        paymentType = null,
        productFlightDate = null,
        productFlightDateArr = null,
        productSearchedType = null
    )

    override fun toString(): String {
        return "Purchase(checkoutData=$checkOutData, " +
                "customer=$customer, " +
                "followerID=$followerId, " +
                "isDomestic=$isDomestic, " +
                "passengers=$passengers, " +
                "paymentType=$paymentType, " +
                "productFlightDate=$productFlightDate, " +
                "productFlightDateArr=$productFlightDateArr, " +
                "productSearchedType=$productSearchedType)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the nine constructor properties are compared, so two purchases that differ only in
     * fromDate, discount or another body property are equal. hashCode uses the same set, which
     * keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Purchase) return false

        if (checkOutData != other.checkOutData) return false
        if (customer != other.customer) return false
        if (followerId != other.followerId) return false
        if (isDomestic != other.isDomestic) return false
        if (passengers != other.passengers) return false
        if (paymentType != other.paymentType) return false
        if (productFlightDate != other.productFlightDate) return false
        if (productFlightDateArr != other.productFlightDateArr) return false
        if (productSearchedType != other.productSearchedType) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the first field's hash (0 if null) and folds in each later field as 31 *
        // result + hash, with null counting as 0.
        var result = (checkOutData?.hashCode() ?: 0)
        result = 31 * result + (customer?.hashCode() ?: 0)
        result = 31 * result + (followerId?.hashCode() ?: 0)
        result = 31 * result + (isDomestic?.hashCode() ?: 0)
        result = 31 * result + (passengers?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (productFlightDate?.hashCode() ?: 0)
        result = 31 * result + (productFlightDateArr?.hashCode() ?: 0)
        result = 31 * result + (productSearchedType?.hashCode() ?: 0)
        return result
    }

    /**
     * Write order is checkOutData, customer, followerId, isDomestic, passengers, then four plain
     * strings, then the five body strings fromDate, toDate, discount, productType and timeout.
     * createFromParcel consumes the parcel in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (checkOutData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            checkOutData!!.writeToParcel(dest, flags)
        }
        if (customer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            customer!!.writeToParcel(dest, flags)
        }
        writeString(followerId)
        // The boolean takes two ints: a presence flag, then 1 or 0. True writes 1, 1; false writes
        // 1, 0; null writes only 0.
        if (isDomestic == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isDomestic!!) 1 else 0)
        }
        // Passenger elements are non-null, so there is no per-item flag. Only the list flag and
        // the size precede each passenger's own fields.
        if (passengers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(passengers!!.size)
            passengers!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Plain strings need no flag because Parcel.writeString accepts null and readString
        // returns it as null.
        writeString(paymentType)
        writeString(productFlightDate)
        writeString(productFlightDateArr)
        writeString(productSearchedType)
        writeString(fromDate)
        writeString(toDate)
        writeString(discount)
        writeString(productType)
        writeString(timeout)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Purchase> =
            object : Parcelable.Creator<Purchase> {
                override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)

                // Every read must line up with a write at the same position, so a new field has to
                // be added at the same point on both sides.
                override fun createFromParcel(source: Parcel): Purchase {
                    val paxObject = if (source.readInt() == 0) null
                    else CheckOutData.CREATOR.createFromParcel(source)

                    val customer = if (source.readInt() == 0) null
                    else Customer.CREATOR.createFromParcel(source)

                    val followerId = source.readString()

                    // After a nonzero flag, the next int becomes true when it is nonzero, so 1, 1
                    // reads as true and 1, 0 as false.
                    val isDomestic = if (source.readInt() == 0) null
                    else source.readInt() != 0

                    val passengers = run {
                        if (source.readInt() == 0) {
                            null
                        } else {
                            val size = source.readInt()
                            ArrayList<Passenger>(size).apply {
                                repeat(size) {
                                    val item =
                                        Passenger.CREATOR.createFromParcel(source)
                                    add(item)
                                }
                            }
                        }
                    }

                    // Kotlin evaluates these named arguments in the order written, so paymentType
                    // through productSearchedType are read before apply runs.
                    return Purchase(
                        checkOutData = paxObject,
                        customer = customer,
                        followerId = followerId,
                        isDomestic = isDomestic,
                        passengers = passengers,
                        paymentType = source.readString(),
                        productFlightDate = source.readString(),
                        productFlightDateArr = source.readString(),
                        productSearchedType = source.readString()
                    ).apply {
                        // The body strings are read only after construction, which matches their
                        // place at the end of the written parcel.
                        fromDate = source.readString()
                        toDate = source.readString()
                        discount = source.readString()
                        productType = source.readString()
                        timeout = source.readString()
                    }
                }
            }
    }
}
