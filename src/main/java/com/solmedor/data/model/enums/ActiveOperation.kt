package com.solmedor.data.model.enums

/**
 * facility repeats each constant's name exactly; FH joins the flight and hotel letters.
 */
enum class ActiveOperation(val facility: String) {
    F("F"), // fly
    H("H"), // hotel
    FH("FH"),  //  fly & hotel
    P("P"), // package
    I("I"), // insurance
    T("T") // train
}
