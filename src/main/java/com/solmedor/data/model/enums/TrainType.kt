package com.solmedor.data.model.enums

/**
 * label is a constructor parameter only, not a property, so the strings cannot be read back.
 */
enum class TrainType(label: String) {
//   enum constant with assigned string labels
    Ordinary("Ordinary"),
    JustWomen("Just for women"),
    JustMen("Just for men");
}
