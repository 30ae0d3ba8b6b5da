/*
 * Holds one train segment from a train search result: route, dates, cabin, fares, seat counts and
 * nested fare, saloon and facility objects. Gson fills the constructor properties from JSON keys
 * given by the @SerializedName annotations. The same object is flattened into an Android Parcel by
 * writeToParcel and rebuilt by TrainSegmentCreator, exposed as CREATOR, which must read values
 * back in exactly the order and width they were written. equals and hashCode compare the
 * constructor properties field by field. companyKey is set after construction and is left out of
 * equality, hashing and parcelling.
 */
package com.solmedor.data.model.train.result

import android.os.Parcel
import android.os.Parcelable
import com.solmedor.data.model.train.PriceField
import com.google.gson.annotations.SerializedName

class TrainSegment(
    @SerializedName("adlBaseFare")
    private val adlBaseFare: String?,

    @SerializedName("arrivalCityCode")
    private val arrivalCityCode: String,

    @SerializedName("arrivalCityNameEn")
    private val arrivalCityNameEn: String,

    @SerializedName("arrivalCityNameFa")
    private val arrivalCityNameFa: String,

    @SerializedName("arrivalCountryNameEn")
    private val arrivalCountryNameEn: String,

    @SerializedName("arrivalCountryNameFa")
    private val arrivalCountryNameFa: String,

    @SerializedName("arrivalDate")
    private val arrivalDate: String,

    @SerializedName("arrivalDateShamsi")
    private val arrivalDateShamsi: String,

    @SerializedName("arrivalTrainStationCode")
    private val arrivalTrainStationCode: String,

    @SerializedName("arrivalTrainStationNameEn")
    private val arrivalTrainStationNameEn: String,

    @SerializedName("trainID")
    val trainID: String,

    @SerializedName("baseFare")
    private val baseFare: String?,

    @SerializedName("cabinClassCode")
    private val cabinClassCode: String?,

    @SerializedName("cabinClassName")
    private val cabinClassName: String?,

    @SerializedName("cabinClassNameFa")
    private val cabinClassNameFa: String?,

    @SerializedName("chdBaseFare")
    private val chdBaseFare: String?,

    @SerializedName("compartmentCapacity")
    val compartmentCapacity: Int,

    @SerializedName("degree")
    private val degree: Int,

    @SerializedName("departureCityCode")
    private val departureCityCode: String,

    @SerializedName("departureCityNameEn")
    private val departureCityNameEn: String,

    @SerializedName("departureCityNameFa")
    private val departureCityNameFa: String,

    @SerializedName("departureCountryNameEn")
    private val departureCountryNameEn: String,

    @SerializedName("departureCountryNameFa")
    private val departureCountryNameFa: String,

    @SerializedName("departureDate")
    private val departureDate: String,

    @SerializedName("departureDateShamsi")
    private val departureDateShamsi: String,

    @SerializedName("departureTrainStationCode")
    private val departureTrainStationCode: String,

    @SerializedName("departureTrainStationNameEn")
    val departureTrainStationNameEn: String,

    @SerializedName("departureTrainStationNameFa")
    val departureTrainStationNameFa: String,

    @SerializedName("discountPrice")
    val discountPrice: PriceField?,

    @SerializedName("hotelIsIncluded")
    private val hotelIsIncluded: Boolean,

    @SerializedName("id")
    val id: String,

    @SerializedName("infBaseFare")
    private val infBaseFare: String?,

    @SerializedName("isCompartment")
    val isCompartment: Boolean,

    @SerializedName("isDepartureSegment")
    val isDepartureSegment: Boolean,

    @SerializedName("journeyDuration")
    val journeyDuration: String,

    @SerializedName("note")
    private val note: String?,

    @SerializedName("passengerServices")
    private val passengerServices: String?,

    @SerializedName("passengerType")
    private val passengerType: String,

    @SerializedName("privateID")
    private val privateID: String,

    @SerializedName("saloon")
    val saloon: Saloon,

    @SerializedName("seatAvailable")
    val seatAvailable: Int,

    @SerializedName("seatOccupancy")
    private val seatOccupancy: Int,

    @SerializedName("seatsRemaining")
    val seatsRemaining: Int,

    @SerializedName("status")
    private val status: String,

    @SerializedName("taxes")
    private val taxes: String?,

    @SerializedName("totalFare")
    val totalFare: TotalFare?,

    @SerializedName("totalFareCost")
    private val totalFareCost: TotalFareCost,

    @SerializedName("trainArrivalTime")
    val trainArrivalTime: String,

    @SerializedName("trainDateDayOfWeek")
    private val trainDateDayOfWeek: String,

    @SerializedName("trainDurationH")
    private val trainDurationH: String?,

    @SerializedName("trainDurationM")
    private val trainDurationM: String?,

    @SerializedName("trainFacility")
    private val trainFacility: TrainFacility,

    @SerializedName("trainNumber")
    val trainNumber: String,

    @SerializedName("trainTime")
    val trainTime: String,

    @SerializedName("trainlineCode")
    val trainlineCode: String,

    @SerializedName("trainlineID")
    private val trainlineID: Int,

    @SerializedName("trainlineNameEn")
    private val trainlineNameEn: String,

    @SerializedName("trainlineNameFa")
    val trainlineNameFa: String,


    @SerializedName("compartmentDetail")
    var compartmentDetail: String,

    @SerializedName("showDetail")
    var showDetail: Boolean,

    @SerializedName("trainId")
    var trainId: String,

    ) : Parcelable {
    // Declared in the class body rather than the constructor, so Gson and the creator never pass
    // it in and it starts as null. It is not written by writeToParcel, so a segment rebuilt from a
    // parcel has companyKey null whatever the sender held.
    var companyKey: String? = null

    // Builds a debug string by interpolating the stored values. Values wrapped in single quotes
    // are the non-null strings. Unquoted values are numbers, booleans, nested objects or nullable
    // strings, and a null one prints as plain null.
    override fun toString(): String {
        return "TrainSegment(adlBaseFare=$adlBaseFare, arrivalCityCode='$arrivalCityCode', arrivalCityNameEn='$arrivalCityNameEn', arrivalCityNameFa='$arrivalCityNameFa', arrivalCountryNameEn='$arrivalCountryNameEn', arrivalCountryNameFa='$arrivalCountryNameFa', arrivalDate='$arrivalDate', arrivalDateShamsi='$arrivalDateShamsi', arrivalTrainStationCode='$arrivalTrainStationCode', arrivalTrainStationNameEn='$arrivalTrainStationNameEn', arrivalTrainStationNameFa='$trainID', baseFare=$baseFare, cabinClassCode=$cabinClassCode, cabinClassName=$cabinClassName, cabinClassNameFa=$cabinClassNameFa, chdBaseFare=$chdBaseFare, compartmentCapacity=$compartmentCapacity, degree=$degree, departureCityCode='$departureCityCode', departureCityNameEn='$departureCityNameEn', departureCityNameFa='$departureCityNameFa', departureCountryNameEn='$departureCountryNameEn', departureCountryNameFa='$departureCountryNameFa', departureDate='$departureDate', departureDateShamsi='$departureDateShamsi', departureTrainStationCode='$departureTrainStationCode', departureTrainStationNameEn='$departureTrainStationNameEn', departureTrainStationNameFa='$departureTrainStationNameFa', discountPrice=$discountPrice, hotelIsIncluded=$hotelIsIncluded, id='$id', infBaseFare=$infBaseFare, isCompartment=$isCompartment, isDepartureSegment=$isDepartureSegment, journeyDuration='$journeyDuration', note=$note, passengerServices=$passengerServices, passengerType='$passengerType', privateID='$privateID', saloon=$saloon, seatAvailable=$seatAvailable, seatOccupancy=$seatOccupancy, seatsRemaining=$seatsRemaining, status='$status', taxes=$taxes, totalFare=$totalFare, totalFareCost=$totalFareCost, trainArrivalTime='$trainArrivalTime', trainDateDayOfWeek='$trainDateDayOfWeek', trainDurationH=$trainDurationH, trainDurationM=$trainDurationM, trainFacility=$trainFacility, trainNumber='$trainNumber', trainTime='$trainTime', trainlineCode='$trainlineCode', trainlineID=$trainlineID, trainlineNameEn='$trainlineNameEn', trainlineNameFa='$trainlineNameFa', compartmentDetail='$compartmentDetail', showDetail=$showDetail)"
    }

    // Structural equality over every constructor property, checked one at a time and returning
    // false at the first mismatch. companyKey is not compared, so two segments that differ only
    // there are equal.
    override fun equals(other: Any?): Boolean {
        // Same reference short-circuits the field walk.
        if (this === other) return true
        // Rejects null and other types; after this check the smart cast lets the code read other's
        // private fields, which Kotlin allows inside the same class.
        if (other !is TrainSegment) return false

        // Nullable fields compare with !=, which in Kotlin is null-safe equals, so two nulls count
        // as equal and null versus a value counts as different.
        if (adlBaseFare != other.adlBaseFare) return false
        if (arrivalCityCode != other.arrivalCityCode) return false
        if (arrivalCityNameEn != other.arrivalCityNameEn) return false
        if (arrivalCityNameFa != other.arrivalCityNameFa) return false
        if (arrivalCountryNameEn != other.arrivalCountryNameEn) return false
        if (arrivalCountryNameFa != other.arrivalCountryNameFa) return false
        if (arrivalDate != other.arrivalDate) return false
        if (arrivalDateShamsi != other.arrivalDateShamsi) return false
        if (arrivalTrainStationCode != other.arrivalTrainStationCode) return false
        if (arrivalTrainStationNameEn != other.arrivalTrainStationNameEn) return false
        if (trainID != other.trainID) return false
        if (baseFare != other.baseFare) return false
        if (cabinClassCode != other.cabinClassCode) return false
        if (cabinClassName != other.cabinClassName) return false
        if (cabinClassNameFa != other.cabinClassNameFa) return false
        if (chdBaseFare != other.chdBaseFare) return false
        if (compartmentCapacity != other.compartmentCapacity) return false
        if (degree != other.degree) return false
        if (departureCityCode != other.departureCityCode) return false
        if (departureCityNameEn != other.departureCityNameEn) return false
        if (departureCityNameFa != other.departureCityNameFa) return false
        if (departureCountryNameEn != other.departureCountryNameEn) return false
        if (departureCountryNameFa != other.departureCountryNameFa) return false
        if (departureDate != other.departureDate) return false
        if (departureDateShamsi != other.departureDateShamsi) return false
        if (departureTrainStationCode != other.departureTrainStationCode) return false
        if (departureTrainStationNameEn != other.departureTrainStationNameEn) return false
        if (departureTrainStationNameFa != other.departureTrainStationNameFa) return false
        // discountPrice, saloon, totalFare, totalFareCost and trainFacility are compared with
        // their own equals, so whether these nested objects match by content depends on those
        // classes.
        if (discountPrice != other.discountPrice) return false
        if (hotelIsIncluded != other.hotelIsIncluded) return false
        if (id != other.id) return false
        if (infBaseFare != other.infBaseFare) return false
        if (isCompartment != other.isCompartment) return false
        if (isDepartureSegment != other.isDepartureSegment) return false
        if (journeyDuration != other.journeyDuration) return false
        if (note != other.note) return false
        if (passengerServices != other.passengerServices) return false
        if (passengerType != other.passengerType) return false
        if (privateID != other.privateID) return false
        if (saloon != other.saloon) return false
        if (seatAvailable != other.seatAvailable) return false
        if (seatOccupancy != other.seatOccupancy) return false
        if (seatsRemaining != other.seatsRemaining) return false
        if (status != other.status) return false
        if (taxes != other.taxes) return false
        if (totalFare != other.totalFare) return false
        if (totalFareCost != other.totalFareCost) return false
        if (trainArrivalTime != other.trainArrivalTime) return false
        if (trainDateDayOfWeek != other.trainDateDayOfWeek) return false
        if (trainDurationH != other.trainDurationH) return false
        if (trainDurationM != other.trainDurationM) return false
        if (trainFacility != other.trainFacility) return false
        if (trainNumber != other.trainNumber) return false
        if (trainTime != other.trainTime) return false
        if (trainlineCode != other.trainlineCode) return false
        if (trainlineID != other.trainlineID) return false
        if (trainlineNameEn != other.trainlineNameEn) return false
        if (trainlineNameFa != other.trainlineNameFa) return false
        // compartmentDetail, showDetail and trainId are mutable vars yet take part here and in
        // hashCode. Changing one after the segment is stored in a hash-based set or map leaves it
        // filed under its old hash.
        if (compartmentDetail != other.compartmentDetail) return false
        if (showDetail != other.showDetail) return false
        if (trainId != other.trainId) return false

        return true
    }

    // Combines the same fields equals compares, in the same order, with the usual
    // multiply-by-31-and-add step. Int overflow simply wraps. Example: two segments equal except
    // showDetail false versus true differ by 1 before the final step, and that step multiplies by
    // 31, so their hashes differ by 31 (modulo 2^32).
    override fun hashCode(): Int {
        // A null adlBaseFare seeds the result with 0, as every nullable field contributes 0 when
        // null.
        var result = adlBaseFare?.hashCode() ?: 0
        result = 31 * result + arrivalCityCode.hashCode()
        result = 31 * result + arrivalCityNameEn.hashCode()
        result = 31 * result + arrivalCityNameFa.hashCode()
        result = 31 * result + arrivalCountryNameEn.hashCode()
        result = 31 * result + arrivalCountryNameFa.hashCode()
        result = 31 * result + arrivalDate.hashCode()
        result = 31 * result + arrivalDateShamsi.hashCode()
        result = 31 * result + arrivalTrainStationCode.hashCode()
        result = 31 * result + arrivalTrainStationNameEn.hashCode()
        result = 31 * result + trainID.hashCode()
        result = 31 * result + (baseFare?.hashCode() ?: 0)
        result = 31 * result + (cabinClassCode?.hashCode() ?: 0)
        result = 31 * result + (cabinClassName?.hashCode() ?: 0)
        result = 31 * result + (cabinClassNameFa?.hashCode() ?: 0)
        result = 31 * result + (chdBaseFare?.hashCode() ?: 0)
        // Int fields are added directly as their own hash.
        result = 31 * result + compartmentCapacity
        result = 31 * result + degree
        result = 31 * result + departureCityCode.hashCode()
        result = 31 * result + departureCityNameEn.hashCode()
        result = 31 * result + departureCityNameFa.hashCode()
        result = 31 * result + departureCountryNameEn.hashCode()
        result = 31 * result + departureCountryNameFa.hashCode()
        result = 31 * result + departureDate.hashCode()
        result = 31 * result + departureDateShamsi.hashCode()
        result = 31 * result + departureTrainStationCode.hashCode()
        result = 31 * result + departureTrainStationNameEn.hashCode()
        result = 31 * result + departureTrainStationNameFa.hashCode()
        result = 31 * result + (discountPrice?.hashCode() ?: 0)
        // Booleans contribute 1 for true and 0 for false.
        result = 31 * result + (if (hotelIsIncluded) 1 else 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + (infBaseFare?.hashCode() ?: 0)
        result = 31 * result + (if (isCompartment) 1 else 0)
        result = 31 * result + (if (isDepartureSegment) 1 else 0)
        result = 31 * result + journeyDuration.hashCode()
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (passengerServices?.hashCode() ?: 0)
        result = 31 * result + passengerType.hashCode()
        result = 31 * result + privateID.hashCode()
        result = 31 * result + saloon.hashCode()
        result = 31 * result + seatAvailable
        result = 31 * result + seatOccupancy
        result = 31 * result + seatsRemaining
        result = 31 * result + status.hashCode()
        result = 31 * result + (taxes?.hashCode() ?: 0)
        result = 31 * result + (totalFare?.hashCode() ?: 0)
        result = 31 * result + totalFareCost.hashCode()
        result = 31 * result + trainArrivalTime.hashCode()
        result = 31 * result + trainDateDayOfWeek.hashCode()
        result = 31 * result + (trainDurationH?.hashCode() ?: 0)
        result = 31 * result + (trainDurationM?.hashCode() ?: 0)
        result = 31 * result + trainFacility.hashCode()
        result = 31 * result + trainNumber.hashCode()
        result = 31 * result + trainTime.hashCode()
        result = 31 * result + trainlineCode.hashCode()
        result = 31 * result + trainlineID
        result = 31 * result + trainlineNameEn.hashCode()
        result = 31 * result + trainlineNameFa.hashCode()
        result = 31 * result + compartmentDetail.hashCode()
        result = 31 * result + (if (showDetail) 1 else 0)
        result = 31 * result + trainId.hashCode()
        return result
    }

    // No file descriptors are written, so no special content flags are reported.
    override fun describeContents(): Int = 0

    // Writes every constructor property in declaration order. createFromParcel must read them back
    // in exactly this order with matching types. Inserting, removing or reordering a write here
    // without the same change in the creator shifts every later read onto the wrong bytes.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so nullable strings need no presence flag. readString returns
        // the null back on the other side.
        dest.writeString(adlBaseFare)
        dest.writeString(arrivalCityCode)
        dest.writeString(arrivalCityNameEn)
        dest.writeString(arrivalCityNameFa)
        dest.writeString(arrivalCountryNameEn)
        dest.writeString(arrivalCountryNameFa)
        dest.writeString(arrivalDate)
        dest.writeString(arrivalDateShamsi)
        dest.writeString(arrivalTrainStationCode)
        dest.writeString(arrivalTrainStationNameEn)
        dest.writeString(trainID)
        dest.writeString(baseFare)
        dest.writeString(cabinClassCode)
        dest.writeString(cabinClassName)
        dest.writeString(cabinClassNameFa)
        dest.writeString(chdBaseFare)
        dest.writeInt(compartmentCapacity)
        dest.writeInt(degree)
        dest.writeString(departureCityCode)
        dest.writeString(departureCityNameEn)
        dest.writeString(departureCityNameFa)
        dest.writeString(departureCountryNameEn)
        dest.writeString(departureCountryNameFa)
        dest.writeString(departureDate)
        dest.writeString(departureDateShamsi)
        dest.writeString(departureTrainStationCode)
        dest.writeString(departureTrainStationNameEn)
        dest.writeString(departureTrainStationNameFa)
        // The nullable nested price gets a presence flag, 1 followed by its own parcel data, or
        // just 0. The elvis branch runs only when discountPrice is null, because the let block
        // returns Unit rather than null.
        discountPrice?.let {
            dest.writeInt(1)
            discountPrice.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // Booleans travel as ints 1 or 0, and the creator turns them back with != 0.
        dest.writeInt(if (hotelIsIncluded) 1 else 0)
        dest.writeString(id)
        dest.writeString(infBaseFare)
        dest.writeInt(if (isCompartment == true) 1 else 0)
        dest.writeInt(if (isDepartureSegment == true) 1 else 0)
        dest.writeString(journeyDuration)
        dest.writeString(note)
        dest.writeString(passengerServices)
        dest.writeString(passengerType)
        dest.writeString(privateID)
        // saloon has a non-null type, so this block always runs and writes the saloon's data with
        // no presence flag. The creator likewise calls Saloon.CREATOR unconditionally at this
        // position.
        saloon?.let {
            saloon.writeToParcel(dest, flags)
        }
        dest.writeInt(seatAvailable)
        dest.writeInt(seatOccupancy)
        dest.writeInt(seatsRemaining)
        dest.writeString(status)
        dest.writeString(taxes)
        // Same flag scheme as discountPrice. A 0 here means the creator builds null and reads
        // nothing further for this field.
        totalFare?.let {
            dest.writeInt(1)
            totalFare.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // Like saloon, totalFareCost is non-null and written inline with no flag, matching the
        // unconditional TotalFareCost.CREATOR read.
        totalFareCost?.let {
            totalFareCost.writeToParcel(dest, flags)
        }
        dest.writeString(trainArrivalTime)
        dest.writeString(trainDateDayOfWeek)
        dest.writeString(trainDurationH)
        dest.writeString(trainDurationM)
        // trainFacility is written inline with no flag. Its bytes sit between trainDurationM and
        // trainNumber, matching TrainFacility.CREATOR's position in the creator.
        trainFacility?.let {
            trainFacility.writeToParcel(dest, flags)
        }
        dest.writeString(trainNumber)
        dest.writeString(trainTime)
        dest.writeString(trainlineCode)
        dest.writeInt(trainlineID)
        dest.writeString(trainlineNameEn)
        dest.writeString(trainlineNameFa)
        // The three mutable properties come last in the constructor, so they are also last in the
        // parcel.
        dest.writeString(compartmentDetail)
        dest.writeInt(if (showDetail == true) 1 else 0)
        // companyKey is never written after trainId, so it does not survive a round trip through a
        // Parcel.
        dest.writeString(trainId)
    }

    // Private so only the CREATOR field below hands it out.
    private class TrainSegmentCreator : Parcelable.Creator<TrainSegment> {
        override fun newArray(size: Int): Array<TrainSegment?> {
            // Returns an array of nulls of the requested size, which is what
            // Parcelable.Creator.newArray expects.
            return arrayOfNulls<TrainSegment>(size)
        }

        /**
         * Rebuilds a segment by passing reads straight into the constructor. Kotlin evaluates
         * arguments left to right, so each read lines up with the matching write in writeToParcel.
         * Strings for non-null properties are asserted with !!, so a null in one of those slots
         * throws NullPointerException. For discountPrice, a flag of 0 becomes null through takeIf,
         * and no PriceField bytes are consumed, so the next readInt is hotelIsIncluded. TotalFare
         * uses the same flag test written as if/else.
         */
        override fun createFromParcel(source: Parcel): TrainSegment {
            return TrainSegment(
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt().takeIf { it != 0 }
                    ?.let { PriceField.CREATOR.createFromParcel(source) },
                source.readInt() != 0,
                source.readString()!!,
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                Saloon.CREATOR.createFromParcel(source),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString(),
                if (source.readInt() != 0) TotalFare.CREATOR.createFromParcel(source) else null,
                TotalFareCost.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                TrainFacility.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!
            )
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainSegment> = TrainSegment.TrainSegmentCreator()
    }

}
