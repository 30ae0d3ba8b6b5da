package com.solmedor.data.model.flight

import com.solmedor.data.model.enums.ActiveOperation
import com.solmedor.data.model.enums.FromTo

/**
 * One autocomplete entry as chosen on the from/to screen: what is stored on selection (text,
 * value, shortDescription, longDescription, isDomestic) and which side it fills (fromTo).
 */
data class RouteDataDataClass(
    val text: String?,
    val value: String?,
    val shortDescription: String?,
    val parentText: String?,
    val isPersian: Boolean?,
    val isPopular: Boolean?,
    val isSelectable: Boolean?,
    val title: String?,
    val longDescription: String?,
    val tag: String?,
    val activeOperation: ActiveOperation,
    val fromTo: FromTo?,
    val cityCode: String?,
    val countryCode: String?,
    val isDomestic: Boolean
)
