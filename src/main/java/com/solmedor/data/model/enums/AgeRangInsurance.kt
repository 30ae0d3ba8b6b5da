/*
 * Insurance age brackets, each holding its bounds as a text code such as "13_65".
 */
package com.solmedor.data.model.enums

enum class AgeRangInsurance(var passengerType: String): AgeRange {
    AGE_1_12("1_12"),
    AGE_13_65("13_65"),
    AGE_66_70("66_70"),
    AGE_71_75("71_75"),
    AGE_76_80("76_80");
}
