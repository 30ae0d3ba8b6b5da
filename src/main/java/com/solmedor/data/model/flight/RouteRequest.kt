package com.solmedor.data.model.flight

import com.google.gson.annotations.SerializedName

/** Autocomplete request: the kind of place (category) and the typed text (value). */
class RouteRequest(
    @SerializedName("category") var category: String? = null,
    @SerializedName("value") var value: String? = null
)
