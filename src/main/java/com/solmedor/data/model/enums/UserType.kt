/*
 * Account kind: an ordinary user or an agency.
 */
package com.solmedor.data.model.enums

enum class UserType {
    USER , AGENCY
}
