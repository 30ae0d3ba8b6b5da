/*
 * The three interface languages a user can select.
 */
package com.solmedor.data.model.enums

enum class LanguageIsChecked {
    Persian,
    English,
    Turkey;
}
