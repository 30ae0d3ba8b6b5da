/*
 * Offers two companion functions, validateArgs and checkArgs, each taking fromIata, toIata,
 * fromDate and toDate strings and callable without an instance.
 */
package com.solmedor.viewmodel

import javax.inject.Inject

class ValidationHelper @Inject constructor() {

    companion object {
        fun validateArgs(fromIata: String, toIata: String, fromDate: String, toDate: String) {
        }

        fun checkArgs(fromIata: String, toIata: String, fromDate: String, toDate: String) {
        }
    }
}
