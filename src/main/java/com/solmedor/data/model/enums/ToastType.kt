/*
 * Severity of a toast message: error, success or warning.
 */
package com.solmedor.data.model.enums

enum class ToastType {
    Error,
    Success,
    Warning;
}
