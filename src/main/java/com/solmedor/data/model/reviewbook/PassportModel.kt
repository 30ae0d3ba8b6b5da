/*
 * Holds one traveler's passport entry as nine strings that default to empty, with value equality
 * over all of them; it is not Parcelable. equals, hashCode and toString each list every field, so
 * a new field has to be added to all three to keep equal objects hashing alike.
 */
package com.solmedor.data.model.reviewbook

class PassportModel(
    var type: String="",
    var typeOfCountry:String = "",
    var lastName:String = "",
    var name:String = "",
    var passportNum:String  = "",
    var nationality:String  = "",
    var dateOfBirth:String  = "",
    var sex:String = "",
    var dateOfExpiration:String  = "") {
    override fun toString(): String {
        return "PassportModel(type='$type', typeOfCountry='$typeOfCountry', "+
                "lastName='$lastName', name='$name', "+
                "passportNum='$passportNum', naionality='$nationality', "+
                "dateOfBirth='$dateOfBirth', sex='$sex', "+
                "dateOfExpiration='$dateOfExpiration')"
    }

    /**
     * Compares fields in declaration order and returns false at the first difference; two entries
     * that differ only in sex, say "M" and "F", are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is PassportModel) {
            if (type != other.type) {
                return false
            }
            if (typeOfCountry != other.typeOfCountry) {
                return false
            }
            if (lastName != other.lastName) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (passportNum != other.passportNum) {
                return false
            }
            if (nationality != other.nationality) {
                return false
            }
            if (dateOfBirth != other.dateOfBirth) {
                return false
            }
            if (sex != other.sex) {
                return false
            }
            if (dateOfExpiration != other.dateOfExpiration) {
                return false
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Folds the nine field hashes from left to right, multiplying the running total by 31 before
     * each addition, in the same order that equals checks them. Int overflow wraps around
     * silently, as usual for hash codes.
     */
    override fun hashCode(): Int {
        return (((((((type.hashCode()*31 +typeOfCountry.hashCode())*31 +lastName.hashCode())*31 +name.hashCode())*31 +
                passportNum.hashCode())*31 +nationality.hashCode())*31 +dateOfBirth.hashCode())*31 +sex.hashCode())*31 +
                dateOfExpiration.hashCode()

    }

}
