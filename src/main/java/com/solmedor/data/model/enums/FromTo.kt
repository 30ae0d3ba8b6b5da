/*
 * Marks a chosen place as origin or destination; stringValue equals the constant name.
 */
package com.solmedor.data.model.enums

enum class FromTo(val stringValue: String) {
    Is_From("Is_From"),
    Is_To("Is_To")
}
