/*
 * A product picker card that lays out one tile per Product on a grid inside its inflated layout
 * and reports taps through a listener. setPrdouctList is the entry point. It removes the tiles
 * added before, inflates a tile for each product in the configured icon and text colours, anchors
 * it to guidelines and binds a click handler on the matching fixed cell of the layout. It then
 * shows the separator lines that fit the count and halves the card height for three or fewer
 * products. Exactly four products use a two-by-two grid; other counts use three columns in one or
 * two rows, and the tile list and cached card height carry state between calls.
 */
package com.solmedor.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.solmedor.R
import com.solmedor.data.model.enums.Product

class CustomProductBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Holds the constructor context; getCntx returns it.
     */
    private val context: Context
    private val inflater: LayoutInflater
    private val rootView: View
    /**
     * Icon and text colours are read from attributes in init and applied to new tiles at the next
     * setPrdouctList. Setting either to null makes that call return at once.
     */
    var iconColor: Int? = null
    var textColor: Int? = null
    /**
     * Read only in init to paint the four separator lines, so a later change does not repaint
     * them.
     */
    var lineColor: Int? = null

    private var listener: OnProductBarItemListener? = null
    /**
     * Tiles added by the last setPrdouctList, kept so the next call can take exactly those out of
     * the grid before adding new ones; without it tiles would pile up.
     */
    private val productTiles = mutableListOf<View>()
    /**
     * Card height seen on the first setPrdouctList, reused so halving never compounds. With a
     * layout height of 200, three products give 100, and a later six-product call restores 200
     * instead of halving 100 again.
     */
    private var cardHeight: Int? = null

    interface OnProductBarItemListener {
        fun onProductSelected(product: Product)
    }

    init {
        this.context = context
        inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attached to this bar; the separator lines, cells and guidelines looked up below all
        // belong to this inflated tree.
        rootView = inflater.inflate(R.layout.custom_productsbar, this, true)

        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomProductBar)
        iconColor =
            ContextCompat.getColor(context, a.getResourceId(0, R.color.colorPrimary))
        textColor =
            ContextCompat.getColor(context, a.getResourceId(2, R.color.colorText))
        lineColor =
            ContextCompat.getColor(context, a.getResourceId(1, R.color.colorLine))
        // All four separators get the same colour; setPrdouctList decides which of them are
        // visible.
        rootView.findViewById<View>(R.id.line_033).setBackgroundColor(lineColor!!)
        rootView.findViewById<View>(R.id.line_05_vertical).setBackgroundColor(lineColor!!)
        rootView.findViewById<View>(R.id.line_05_horizontal).setBackgroundColor(lineColor!!)
        rootView.findViewById<View>(R.id.line_066).setBackgroundColor(lineColor!!)
        a.recycle()
    }

    fun getCntx() = context

    fun setPrdouctList(products: List<Product>) {
        // Returns before touching the grid if a colour was set to null, so the old tiles stay.
        iconColor ?: return; textColor ?: return
        val cl = rootView.findViewById<ConstraintLayout>(R.id.constraintLayout_root)
        // Drops only the tiles from the previous call; the cells and guidelines from the layout
        // file are not in this list and stay.
        productTiles.forEach { cl.removeView(it) }
        productTiles.clear()
        var layout: View
        for (element in products.withIndex()) {
            val product = element.value
            // Inflated without a parent, so the tile has no layout params until addView below.
            layout = inflater.inflate(R.layout.item_productsbar, null, false)

            val icon = layout.findViewById<ImageView>(R.id.textViewIcon_icon_product_bar)
            val text = layout.findViewById<TextView>(R.id.textViewIcon_title)
            text.setTextColor(textColor!!)
            icon.setColorFilter(iconColor!!)
            // addView gives the parentless tile default ConstraintLayout params, which is why the
            // cast after it succeeds. Those params are then edited in place and applied by
            // requestLayout at the end of the iteration.
            cl.addView(layout)
            productTiles.add(layout)
            val clLayoutParam = layout.layoutParams as ConstraintLayout.LayoutParams

            // Products without a branch here get the app logo and, below, the app name.
            when (product) {
                Product.FLIGHT -> icon.setImageResource(R.drawable.ic_flight)
                Product.HOTEL -> icon.setImageResource(R.drawable.ic_hotel)
                Product.FLIGHT_HOTEL -> icon.setImageResource(R.drawable.ic_flight_hotel)
                Product.PACKAGE -> icon.setImageResource(R.drawable.ic_package)
                Product.TRAIN -> icon.setImageResource(R.drawable.ic_train)
                Product.INSURANCE -> icon.setImageResource(R.drawable.ic_insurance)
                else -> icon.setImageResource(R.drawable.app_logo)
            }
            text.setText(when (product) {
                Product.FLIGHT -> R.string.flight
                Product.HOTEL -> R.string.hotel
                Product.FLIGHT_HOTEL -> R.string.flight_hotel
                Product.PACKAGE -> R.string._package
                Product.TRAIN -> R.string.train
                Product.INSURANCE -> R.string.insurance
                else -> R.string.app_name
            })
            // Constrain each item into its grid cell; 0 is the parent
            if (products.size == 4) {
                // With four products, indexes 0 and 1 fill the top row and 2 and 3 the bottom row,
                // split at the vertical and horizontal half guidelines. Each index also binds the
                // click of the fixed cell at that grid position, capturing its product.
                when (element.index) {
                    0 -> {
                        cl.findViewById<ConstraintLayout>(R.id.view_1_4)
                            .setOnClickListener { onFourBarItem1Clicked(this, product, it) }
                        clLayoutParam.startToStart = 0
                        clLayoutParam.endToStart = cl.findViewById<Guideline>(R.id.guideline_05_vertical).id
                        clLayoutParam.topToTop = 0
                        clLayoutParam.bottomToTop = cl.findViewById<Guideline>(R.id.guideline_05_horizontal).id
                    }
                    1 -> {
                        cl.findViewById<ConstraintLayout>(R.id.view_2_4)
                            .setOnClickListener { onFourBarItem2Clicked(this, product, it) }
                        clLayoutParam.startToStart = cl.findViewById<Guideline>(R.id.guideline_05_vertical).id
                        clLayoutParam.endToEnd = 0
                        clLayoutParam.topToTop = 0
                        clLayoutParam.bottomToTop = cl.findViewById<Guideline>(R.id.guideline_05_horizontal).id
                    }
                    2 -> {
                        cl.findViewById<ConstraintLayout>(R.id.view_3_4)
                            .setOnClickListener { onFourBarItem3Clicked(this, product, it) }
                        clLayoutParam.startToStart = 0
                        clLayoutParam.endToEnd = cl.findViewById<Guideline>(R.id.guideline_05_vertical).id
                        clLayoutParam.topToTop = cl.findViewById<Guideline>(R.id.guideline_05_horizontal).id
                        clLayoutParam.bottomToBottom = 0
                    }
                    3 -> {
                        cl.findViewById<ConstraintLayout>(R.id.view_4_4)
                            .setOnClickListener { onFourBarItem4Clicked(this, product, it) }
                        clLayoutParam.startToStart = cl.findViewById<Guideline>(R.id.guideline_05_vertical).id
                        clLayoutParam.endToEnd = 0
                        clLayoutParam.topToTop = cl.findViewById<Guideline>(R.id.guideline_05_horizontal).id
                        clLayoutParam.bottomToBottom = 0
                    }
                }
            } else {
                // Any other count uses three columns split at the one-third and two-thirds
                // guidelines, with indexes 0 to 2 in the top row and 3 to 5 in the bottom row.
                when (element.index) {
                    0 -> {
                        cl.findViewById<ConstraintLayout>(R.id.view_1_6)
                            .setOnClickListener { onSixBarItem1Clicked(this, product, it) }
                        clLayoutParam.startToStart = 0
                        clLayoutParam.endToStart = cl.findViewById<Guideline>(R.id.guideline_033_vertical).id
                        clLayoutParam.topToTop = 0
                        // With three or fewer products the top row reaches the parent bottom and
                        // spans the whole card, which is halved after the loop. With five, the top
                        // row stops at the half guideline and indexes 3 and 4 fill the bottom row,
                        // leaving its right cell empty.
                        if (products.size <= 3) {
                            clLayoutParam.bottomToBottom = 0
                        } else {
                            clLayoutParam.bottomToTop = cl.findViewById<Guideline>(R.id.guideline_05_horizontal).id
                        }
                    }
                    1 -> {
                        cl.findViewById<ConstraintLayout>(R.id.view_2_6)
                            .setOnClickListener { onSixBarItem2Clicked(this, product, it) }
                        clLayoutParam.startToStart = cl.findViewById<Guideline>(R.id.guideline_033_vertical).id
                        clLayoutParam.endToStart = cl.findViewById<Guideline>(R.id.guideline_066_vertical).id
                        clLayoutParam.topToTop = 0
                        if (products.size <= 3) {
                            clLayoutParam.bottomToBottom = 0
                        } else {
                            clLayoutParam.bottomToTop = cl.findViewById<Guideline>(R.id.guideline_05_horizontal).id
                        }
                    }
                    2 -> {
                        cl.findViewById<ConstraintLayout>(R.id.view_3_6)
                            .setOnClickListener { onSixBarItem3Clicked(this, product, it) }
                        clLayoutParam.startToStart = cl.findViewById<Guideline>(R.id.guideline_066_vertical).id
                        clLayoutParam.endToEnd = 0
                        clLayoutParam.topToTop = 0
                        if (products.size <= 3) {
                            clLayoutParam.bottomToBottom = 0
                        } else {
                            clLayoutParam.bottomToTop = cl.findViewById<Guideline>(R.id.guideline_05_horizontal).id
                        }

                    }
                    3 -> {
                        cl.findViewById<ConstraintLayout>(R.id.view_4_6)
                            .setOnClickListener { onSixBarItem4Clicked(this, product, it) }
                        clLayoutParam.startToStart = 0
                        clLayoutParam.endToStart = cl.findViewById<Guideline>(R.id.guideline_033_vertical).id
                        clLayoutParam.topToTop = cl.findViewById<Guideline>(R.id.guideline_05_horizontal).id
                        clLayoutParam.bottomToBottom = 0
                    }
                    4 -> {
                        cl.findViewById<ConstraintLayout>(R.id.view_5_6)
                            .setOnClickListener { onSixBarItem5Clicked(this, product, it) }
                        clLayoutParam.startToStart = cl.findViewById<Guideline>(R.id.guideline_033_vertical).id
                        clLayoutParam.endToStart = cl.findViewById<Guideline>(R.id.guideline_066_vertical).id
                        clLayoutParam.topToTop = cl.findViewById<Guideline>(R.id.guideline_05_horizontal).id
                        clLayoutParam.bottomToBottom = 0
                    }
                    5 -> {
                        cl.findViewById<ConstraintLayout>(R.id.view_6_6)
                            .setOnClickListener { onSixBarItem6Clicked(this, product, it) }
                        clLayoutParam.startToStart = cl.findViewById<Guideline>(R.id.guideline_066_vertical).id
                        clLayoutParam.endToEnd = 0
                        clLayoutParam.topToTop = cl.findViewById<Guideline>(R.id.guideline_05_horizontal).id
                        clLayoutParam.bottomToBottom = 0
                    }
                }
            }

            // The separators depend only on the count, so every iteration sets the same state. One
            // product shows only the one-third line, two or three add the two-thirds line, four
            // show the central cross, and five or six show both column lines plus the horizontal
            // half line. An empty list never enters the loop, so the lines keep their previous
            // visibility.
            when(products.size){
                1 -> {
                    rootView.findViewById<View>(R.id.line_033).visibility = View.VISIBLE
                    rootView.findViewById<View>(R.id.line_05_vertical).visibility = View.INVISIBLE
                    rootView.findViewById<View>(R.id.line_05_horizontal).visibility = View.INVISIBLE
                    rootView.findViewById<View>(R.id.line_066).visibility = View.INVISIBLE
                }
                2, 3 -> {
                    rootView.findViewById<View>(R.id.line_033).visibility = View.VISIBLE
                    rootView.findViewById<View>(R.id.line_05_vertical).visibility = View.INVISIBLE
                    rootView.findViewById<View>(R.id.line_05_horizontal).visibility = View.INVISIBLE
                    rootView.findViewById<View>(R.id.line_066).visibility = View.VISIBLE
                }
                4 -> {
                    rootView.findViewById<View>(R.id.line_033).visibility = View.INVISIBLE
                    rootView.findViewById<View>(R.id.line_05_vertical).visibility = View.VISIBLE
                    rootView.findViewById<View>(R.id.line_05_horizontal).visibility = View.VISIBLE
                    rootView.findViewById<View>(R.id.line_066).visibility = View.INVISIBLE
                }
                5, 6 -> {
                    rootView.findViewById<View>(R.id.line_033).visibility = View.VISIBLE
                    rootView.findViewById<View>(R.id.line_05_vertical).visibility = View.INVISIBLE
                    rootView.findViewById<View>(R.id.line_05_horizontal).visibility = View.VISIBLE
                    rootView.findViewById<View>(R.id.line_066).visibility = View.VISIBLE
                }
            }

            // Needed because the constraints were changed after the tile was added.
            layout.requestLayout()
        }

        // An empty list also counts as three or fewer, so it halves the card too.
        val cardParams = rootView.findViewById<RelativeLayout>(R.id.cardView_root).layoutParams
        // The first call caches the current height, and every later call starts from that cached
        // value.
        val height = cardHeight ?: cardParams.height
        cardHeight = height
        cardParams.height = height
        if (products.size <= 3)
            cardParams.height /= 2
    }

    /**
     * All ten handlers do the same thing: forward the captured product to the bar's listener,
     * dropping the tap while none is set.
     */
    private fun onFourBarItem1Clicked(bar: CustomProductBar, product: Product, v: View){
        bar.listener?.onProductSelected(product)
    }

    private fun onFourBarItem2Clicked(bar: CustomProductBar, product: Product, v: View){
        bar.listener?.onProductSelected(product)
    }

    private fun onFourBarItem3Clicked(bar: CustomProductBar, product: Product, v: View){
        bar.listener?.onProductSelected(product)
    }

    private fun onFourBarItem4Clicked(bar: CustomProductBar, product: Product, v: View){
        bar.listener?.onProductSelected(product)
    }

    private fun onSixBarItem1Clicked(bar: CustomProductBar, product: Product, v: View){
        bar.listener?.onProductSelected(product)
    }

    private fun onSixBarItem2Clicked(bar: CustomProductBar, product: Product, v: View){
        bar.listener?.onProductSelected(product)
    }

    private fun onSixBarItem3Clicked(bar: CustomProductBar, product: Product, v: View){
        bar.listener?.onProductSelected(product)
    }

    private fun onSixBarItem4Clicked(bar: CustomProductBar, product: Product, v: View){
        bar.listener?.onProductSelected(product)
    }

    private fun onSixBarItem5Clicked(bar: CustomProductBar, product: Product, v: View){
        bar.listener?.onProductSelected(product)
    }

    private fun onSixBarItem6Clicked(bar: CustomProductBar, product: Product, v: View){
        bar.listener?.onProductSelected(product)
    }

    /**
     * Replaces the previous listener; tiles bound earlier still reach it, because the handlers
     * read the listener at tap time.
     */
    fun setProductBarListener(listener: OnProductBarItemListener){
        this.listener = listener
    }
}
