/*
 * Calendar systems for dates; AppState starts with Gregorian.
 */
package com.solmedor.util

enum class CalendarType {
    Solar,
    Gregorian
}
