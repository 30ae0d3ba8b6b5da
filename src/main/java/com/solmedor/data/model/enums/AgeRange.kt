/*
 * Marker interface so passenger and insurance age enums can share one field type.
 */
package com.solmedor.data.model.enums

interface AgeRange
