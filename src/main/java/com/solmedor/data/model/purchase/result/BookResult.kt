/*
 * Holds the booking part of a purchase response, filled by Gson from the JSON keys named in
 * @SerializedName, and flattens it into an Android Parcel so it can travel inside PurchaseResult.
 * writeToParcel writes, in order, eight message strings, two size-prefixed lists, the pre-factor
 * number, a tagged value, a flag, four nested objects and a size-prefixed warning list.
 * CREATOR.createFromParcel reads them back in exactly that order. Nested objects are written
 * inline through their own writeToParcel and read through their own CREATOR, so no class name is
 * stored and both sides must agree on every nested field order.
 */
package com.solmedor.data.model.purchase.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookResult(
    @SerializedName("bookingResultExtraMsgEn")
    val bookingResultExtraMsgEn: String,
    @SerializedName("bookingResultExtraMsgFa")
    val bookingResultExtraMsgFa: String,
    @SerializedName("bookingResultFollowerMsgEn")
    val bookingResultFollowerMsgEn: String,
    @SerializedName("bookingResultFollowerMsgFa")
    val bookingResultFollowerMsgFa: String,
    @SerializedName("bookingResultMsgEn")
    val bookingResultMsgEn: String,
    @SerializedName("bookingResultMsgFa")
    val bookingResultMsgFa: String,
    @SerializedName("bookingResultSubMsgEn")
    val bookingResultSubMsgEn: String,
    @SerializedName("bookingResultSubMsgFa")
    val bookingResultSubMsgFa: String,
    @SerializedName("contractMessages")
    val contractMessages: List<ContractMessage>,
    @SerializedName("errors")
    val errors: List<Error>,
    @SerializedName("preFactorNo")
    val preFactorNo: String,
    @SerializedName("resultKey")
    val resultKey: Any,
    @SerializedName("successBooking")
    val successBooking: Boolean,
    @SerializedName("tBookingResultContract")
    val tBookingResultContract: TBookingResultContract,
    @SerializedName("tBookingResultCustomer")
    val tBookingResultCustomer: TBookingResultCustomer,
    @SerializedName("tBookingResultFollower")
    val tBookingResultFollower: TBookingResultFollower,
    @SerializedName("tBookingResultNextStepRedirect")
    val tBookingResultNextStepRedirect: TBookingResultNextStepRedirect,
    @SerializedName("warningss")
    val warningss: List<Any>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookResult> = object : Parcelable.Creator<BookResult> {
            override fun newArray(size: Int): Array<BookResult?> {
                // Used when a typed array of BookResult is unparcelled; the slots start null and
                // are filled afterwards.
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): BookResult {
                // Every readString result is forced non-null with !!, so a null string at that
                // parcel position throws NullPointerException instead of producing a BookResult.
                val extraMessageEn = parcel.readString()!!
                val extraMessageFa = parcel.readString()!!
                val followerMessageEn = parcel.readString()!!
                val followerMessageFa = parcel.readString()!!
                val messageEn = parcel.readString()!!
                val messageFa = parcel.readString()!!
                val subMessageEn = parcel.readString()!!
                val subMessageFa = parcel.readString()!!
                // This is the count written by writeToParcel. For example, a count of 2 is
                // followed by two ContractMessage records of seven fields each, read back one
                // after another with no separator.
                val contractMessagesSize = parcel.readInt()
                val contractMessages = ArrayList<ContractMessage>(contractMessagesSize)
                for (i in 0 until contractMessagesSize) {
                    contractMessages.add(ContractMessage.CREATOR.createFromParcel(parcel))
                }
                val errorsSize = parcel.readInt()
                val errors = ArrayList<Error>(errorsSize)
                for (i in 0 until errorsSize) {
                    errors.add(Error.CREATOR.createFromParcel(parcel))
                }
                val preFactorNo = parcel.readString()!!
                // readValue reads the type tag that writeValue stored and rebuilds the value,
                // using the class loader for tagged types that need one. A written null comes back
                // null and fails the !!.
                val resultKey = parcel.readValue(BookResult::class.java.classLoader)!!
                // successBooking travels as an int, 1 for true and 0 for false, and any non-zero
                // value read counts as true.
                val successBooking = parcel.readInt() != 0
                // The four nested objects are read in the same order writeToParcel writes them;
                // swapping two would make each one read the other's fields.
                val contract = TBookingResultContract.CREATOR.createFromParcel(parcel)
                val customer = TBookingResultCustomer.CREATOR.createFromParcel(parcel)
                val follower = TBookingResultFollower.CREATOR.createFromParcel(parcel)
                val nextStepRedirect = TBookingResultNextStepRedirect.CREATOR.createFromParcel(parcel)
                val warningsSize = parcel.readInt()
                // Parcelled warnings may hold null values
                val warnings = ArrayList<Any?>(warningsSize)
                for (i in 0 until warningsSize) {
                    warnings.add(parcel.readValue(BookResult::class.java.classLoader))
                }
                // The cast is unchecked because List element types are erased at run time, so the
                // list is passed through as it was read.
                @Suppress("UNCHECKED_CAST")
                return BookResult(extraMessageEn, extraMessageFa, followerMessageEn, followerMessageFa, messageEn, messageFa, subMessageEn, subMessageFa, contractMessages, errors, preFactorNo, resultKey, successBooking, contract, customer, follower, nextStepRedirect, warnings as List<Any>)
            }
        }
    }

    override fun describeContents(): Int {
        // 0 marks that no file descriptors or other special objects are written.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingResultExtraMsgEn)
        parcel.writeString(bookingResultExtraMsgFa)
        parcel.writeString(bookingResultFollowerMsgEn)
        parcel.writeString(bookingResultFollowerMsgFa)
        parcel.writeString(bookingResultMsgEn)
        parcel.writeString(bookingResultMsgFa)
        parcel.writeString(bookingResultSubMsgEn)
        parcel.writeString(bookingResultSubMsgFa)
        // Each list goes out as its size followed by its items, which tells createFromParcel how
        // many records to read.
        parcel.writeInt(contractMessages.size)
        for (item in contractMessages) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(errors.size)
        for (item in errors) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(preFactorNo)
        // writeValue handles only value types that Parcel knows; an unsupported type makes it
        // throw at write time.
        parcel.writeValue(resultKey)
        parcel.writeInt(if (successBooking) 1 else 0)
        tBookingResultContract.writeToParcel(parcel, flags)
        tBookingResultCustomer.writeToParcel(parcel, flags)
        tBookingResultFollower.writeToParcel(parcel, flags)
        tBookingResultNextStepRedirect.writeToParcel(parcel, flags)
        parcel.writeInt(warningss.size)
        for (item in warningss) {
            parcel.writeValue(item)
        }
    }
}
