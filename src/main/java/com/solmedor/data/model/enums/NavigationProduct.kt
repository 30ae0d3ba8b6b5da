/*
 * Search-form steps: choosing origin, destination or date.
 */
package com.solmedor.data.model.enums

enum class NavigationProduct {
    ChooseFrom,
    ChooseDestination,
    ChooseDate;
}
