package com.solmedor.data.model.hotel.result

/**
 * One hotel row of the search results, filled by HotelPagingSource.mapHotels and read by the
 * result list and map card bindings (fields, as the Java bindings read them) and the sort
 * comparators. A data class: the paged list's diff compares rows with equals.
 */
data class HotelResultItem(
    @JvmField var hotelCode: String? = null,
    @JvmField var hotelName: String? = null,
    @JvmField var hotelNameEN: String? = null,

    @JvmField var location: String? = null,
    @JvmField var starCount: Int? = null,
    @JvmField var reviewScore: Double? = null,
    @JvmField var reviewType: String? = null,
    @JvmField var reviewCount: Int? = null,
    @JvmField var reviewCustomerCount: Int? = null,
    @JvmField var reviewLabel: String? = null,
    @JvmField var ratingLabel: String? = null,
    @JvmField var scoreLabel: String? = null,
    @JvmField var latitude: Double? = null,
    @JvmField var longitude: Double? = null,
    @JvmField var images: String? = null,
    @JvmField var imagePath: String? = null,
    @JvmField var imageName: String? = null,
    @JvmField var price: Long? = null,
    @JvmField var priceLabel: String? = null,
    @JvmField var oldPrice: String? = null,
    @JvmField var hasDiscount: Boolean? = null,
    @JvmField var discount: Double? = null,
    @JvmField var discountPercent: Double? = null,
    @JvmField var tag: String? = null,
    @JvmField var videoUrl: String? = null,
    @JvmField var label: String? = null,
    @JvmField var roomName: String? = null,
    @JvmField var roomTitle: String? = null,
    @JvmField var roomInformation: String? = null,
    @JvmField var unitTypeName: String? = null,
    @JvmField var shortDescription: String? = null,
    @JvmField var description: String? = null,
    @JvmField var notIncludedCharges: String? = null,
    @JvmField var services: String? = null,
    @JvmField var currencyCode: String? = null,
    @JvmField var checkInDate: String? = null,
    @JvmField var checkOutDate: String? = null,
    @JvmField var date: String? = null,
    @JvmField var nightCount: String? = null,
    @JvmField var people: String? = null,
    @JvmField var showLine: Boolean? = null,
    @JvmField var showBadge: Boolean? = null,
    @JvmField var featured: Boolean? = null,
    @JvmField var hasOffer: Boolean? = null,
    @JvmField var offerTitle: String? = null,
    @JvmField var caption: String? = null,
    @JvmField var subtitle: String? = null,
    @JvmField var summary: String? = null,
    @JvmField var note: String? = null,
) {
    // the card bindings' and package rows' names for what mapHotels fills: one value each
    val stars: Int? get() = starCount
    val score: Double? get() = reviewScore
    val imageUrl: String? get() = imagePath
    val hotelType: String? get() = unitTypeName
    val checkin: String? get() = checkInDate
    val nights: String? get() = nightCount
}
