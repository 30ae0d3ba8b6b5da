/*
 * Carries a user's id, name and password as an Android Parcelable so it can be passed in a Bundle
 * or Intent, with value equality over all three fields.
 */
package com.solmedor.data.model.user

import android.os.Parcel
import android.os.Parcelable

class User(
    private val userId: Int = 0,
    var userName: String? = null,
    private val password: String? = null
) : Parcelable {

    /**
     * Reads in the same order that writeToParcel writes: the int id, then the name, then the
     * password. Changing one order without the other shifts every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeString(password)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is User) return false

        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId
        // Folds the fields with a multiplier of 31, and a null field counts as 0. For example, id
        // 1 with both strings null gives 31*(31*1+0)+0 = 961.
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "User(id=$userId, userName=$userName, password=$password)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {

            override fun createFromParcel(parcel: Parcel) = User(parcel)

            override fun newArray(size: Int) = arrayOfNulls<User?>(size)

        }
    }
}
