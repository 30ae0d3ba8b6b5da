/*
 * Decides how many more passengers fit and whether more adults, children or rooms can be added,
 * given the current adult, child and room counts. computeCanAdd puts the answer in a CanAdd.
 * CanAdd is a Parcelable value class, so the result can be passed in a Parcel. writeToParcel and
 * CREATOR must write and read the same sequence of ints.
 */
package com.solmedor.util.hotel

import android.os.Parcel
import android.os.Parcelable

object PassengerNumbers {
    @JvmStatic
    fun computeCanAdd(adult: Int, child: Int, room: Int): CanAdd {
        val canAdd: CanAdd = CanAdd()
        val sum = adult + child
        if (sum < 9) {
            canAdd.canAddAdult = true
            canAdd.canAddChild = true
            canAdd.canAddRoom = room < 5
            canAdd.numberCanBeAdd = 9 - sum
        }
        if (sum >= 9) {
            canAdd.canAddAdult = false
            canAdd.canAddChild = false
            canAdd.canAddRoom = false
            canAdd.numberCanBeAdd = 0
        }
        return canAdd
    }

    class CanAdd(
        var numberCanBeAdd: Int,
        var canAddAdult: Boolean?,
        var canAddChild: Boolean?,
        var canAddRoom: Boolean?
    ) :
        Parcelable {
        /**
         * These defaults mean nothing can be added: zero places and every flag false.
         */
        constructor()
            : this(0, false, false, false)

        override fun describeContents(): Int {
            return 0
        }

        // A nullable flag is written as 0 for null, or as 1 followed by its value.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count is written first and CREATOR reads it first, so the field order here must
            // match createFromParcel.
            dest.writeInt(numberCanBeAdd)
            run {
                val value = canAddAdult
                if (value != null) {
                    dest.writeInt(1)
                    dest.writeInt(if (value) 1 else 0)
                } else {
                    dest.writeInt(0)
                }
            }
            run {
                val value = canAddChild
                if (value != null) {
                    dest.writeInt(1)
                    dest.writeInt(if (value) 1 else 0)
                } else {
                    dest.writeInt(0)
                }
            }
            run {
                val value = canAddRoom
                if (value != null) {
                    dest.writeInt(1)
                    dest.writeInt(if (value) 1 else 0)
                } else {
                    dest.writeInt(0)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CanAdd) return false

            if (numberCanBeAdd != other.numberCanBeAdd) return false
            if (canAddAdult != other.canAddAdult) return false
            if (canAddChild != other.canAddChild) return false
            if (canAddRoom != other.canAddRoom) return false

            return true
        }

        /**
         * Folds the four fields together with multiplier 31, and a null flag adds 0, so objects
         * that are equal under equals get equal hashes.
         */
        override fun hashCode(): Int {
            var result = numberCanBeAdd
            result = 31 * result + (if (canAddAdult != null) canAddAdult.hashCode() else 0)
            result = 31 * result + (if (canAddChild != null) canAddChild.hashCode() else 0)
            result = 31 * result + (if (canAddRoom != null) canAddRoom.hashCode() else 0)
            return result
        }

        override fun toString(): String {
            return "CanAdd(numberCanBeAdd=$numberCanBeAdd, canAddAdult=$canAddAdult, canAddChid=$canAddChild, canAddRoom=$canAddRoom)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CanAdd> = object : Parcelable.Creator<CanAdd> {
                override fun newArray(size: Int): Array<CanAdd?> {
                    return arrayOfNulls(size)
                }

                // Kotlin evaluates arguments left to right, so the reads happen in write order.
                // Each flag reads its presence int, then reads its value only when presence is
                // non-zero. For example, 1,1 becomes true and a lone 0 becomes null.
                override fun createFromParcel(input: Parcel): CanAdd {
                    return CanAdd(
                        input.readInt(),
                        if (input.readInt() == 0) null else input.readInt() != 0,
                        if (input.readInt() == 0) null else input.readInt() != 0,
                        if (input.readInt() == 0) null else input.readInt() != 0
                    )
                }
            }
        }
    }
}
