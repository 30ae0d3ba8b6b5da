/*
 * Package filter kinds: the three hotel ones plus Price.
 */
package com.solmedor.data.model.enums

enum class PackageFilterType {
    ProprtyType,
    Chain,
    Location,
    Price;
}
