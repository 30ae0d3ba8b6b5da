/*
 * Fills the fragment's price summary. The builder's text becomes the price, and the amount becomes
 * the title, formatted according to the fragment's current product.
 */
package com.solmedor.view.fragment.common

import com.solmedor.data.model.enums.Product
import com.solmedor.util.binding.ValueFormatter
import java.text.DecimalFormat
import kotlin.math.ceil

internal class PriceSummaryUpdater(
    private val fragment: ReviewAndBookFragment,
    private val builder: StringBuilder,
    private val amount: Long
) {
    fun invoke() {
        // The builder's text is read as it stands at call time, so it must already be fully built.
        fragment.binding.setPrice(builder.toString())
        // Example for FLIGHT_HOTEL: 1,234,567 / 10 = 123,456.7, and / 50,000 ≈ 2.47, which ceil
        // turns into 3. That gives 150,000, shown as "150,000" followed by the currency label.
        // Identity comparison works here because enum constants are singletons.
        if (fragment.product===Product.FLIGHT_HOTEL) {
            // rounded up to the next multiple of 50000 after dividing by 10
            fragment.binding.setTitle(DecimalFormat(
                "#,###,###"
            ).format(
               ceil(amount / 10.toDouble() / 50000) * 50000
            ) + " " + fragment.currencyLabel)
        } else if (fragment.product === Product.PACKAGE)
        // PACKAGE uses the long-amount format, and every other product uses the nullable-amount
        // format.
        fragment.binding.setTitle(ValueFormatter().formatLongAmount(amount, fragment.currencyLabel))
        else fragment.binding.setTitle(ValueFormatter().formatNullableAmount(amount, fragment.currencyLabel))
        // The bindings are applied immediately instead of on the next frame.
        fragment.binding.executePendingBindings()
        fragment.binding.executePendingBindings()
    }
}
