/*
 * Shows one row per child of a single room. Each row is a strip of twelve age slots labelled "< 1"
 * and 1 to 11, and the chosen age is kept in the shared HotelRoomState rather than in the adapter.
 * Binding reads HotelRoomState.rooms[roomIndex].ageOfChildList[position].selectedItem to pick the
 * highlighted slot, and each slot's click listener rewrites that same field, so a selection
 * survives rebinds through the shared state. Every highlight runs in the same order: resetAllItems
 * and clearAgeLabels wipe all twelve slots, highlightItemView colours the chosen slot in the
 * numbers row, and showAgeText writes the child's label into the matching slot of the text row.
 * The list passed in only sets the row count; row contents come from HotelRoomState.
 */
package com.solmedor.hotel.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.solmedor.R
import com.solmedor.data.model.hotel.room.HotelAgeOfChildItem
import com.solmedor.data.model.hotel.room.HotelRoomState

/**
 * The constructor's position argument is not a row position: it is stored as roomIndex, the index
 * of the room in HotelRoomState.rooms whose children this adapter shows. rooms[roomIndex] is
 * indexed directly on every bind and click, so that index must stay valid for as long as the
 * adapter is attached.
 */
class AgeOfChildAdapter(items: List<HotelAgeOfChildItem>, listener: AgeSelectionListener, context: Context, position: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var tag = AgeOfChildAdapter::class.java.name
    /**
     * Read only by getItemCount, so its size decides how many child rows exist. The shown code
     * never reads its elements. The room's ageOfChildList must therefore hold at least this many
     * entries, or get(position) fails for the extra rows.
     */
    private val ageItems: List<HotelAgeOfChildItem>
    private val listener: AgeSelectionListener
    private val context: Context
    /**
     * Fixed for the adapter's lifetime. Every read and write of a child's selection goes through
     * HotelRoomState.rooms at this index.
     */
    private val roomIndex: Int
    /**
     * Ignores viewType and always inflates item_age_of_child. The holder then finds its two rows
     * inside that layout. Inflating with parent and attachToRoot false applies the RecyclerView's
     * layout params without adding the view, which RecyclerView does itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_age_of_child, parent, false)
        ButterKnife.bind(this, view)
        return NumberViewHolder(view)
    }

    /**
     * Runs in a fixed sequence. It writes the twelve numeral labels, clears every highlight and
     * child label, highlights the slot stored for this child, and then attaches a fresh click
     * listener to each slot. setOnClickListener replaces any listener from an earlier bind, so
     * each rebind rewires the slots to the current position and title.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder never creates any holder type other than
        // NumberViewHolder.
        holder as NumberViewHolder
        // Built once per bind and captured by all twelve click lambdas below. The child number is
        // converted with toInt and shifted by one so zero-based numbering reads from 1. For
        // example, childNumber 0 gives the age_of_child string, a space, then "1", and childNumber
        // 2 ends in "3".
        val menuItemTitle = context.getString(R.string.age_of_child) + ' ' + HotelRoomState.rooms[roomIndex].ageOfChildList?.get(position)?.childNumber?.toInt()?.plus(1)
        // Slot N shows age N, except item0, which shows "< 1". The stored selectedItem is
        // therefore the displayed age for 1 to 11, and 0 means under one year. These labels are
        // rewritten on every bind, so the layout's own text never shows.
        holder.numbersView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number).text = "< 1"
        holder.numbersView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number).text = "1"
        holder.numbersView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number).text = "2"
        holder.numbersView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number).text = "3"
        holder.numbersView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number).text = "4"
        holder.numbersView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number).text = "5"
        holder.numbersView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number).text = "6"
        holder.numbersView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number).text = "7"
        holder.numbersView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number).text = "8"
        holder.numbersView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number).text = "9"
        holder.numbersView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number).text = "10"
        holder.numbersView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number).text = "11"
        // Must come before the highlight. A holder is reused when its row is rebound, so without
        // this reset the previous slot's colours, image and label would stay visible next to the
        // new one.
        resetAllItems(holder)
        clearAgeLabels(holder)
        // Null when ageOfChildList is null, because of the safe calls. A missing entry at this
        // position throws from get instead.
        val selectedItem = HotelRoomState.rooms[roomIndex].ageOfChildList?.get(position)?.selectedItem
        // An unset or unknown selection falls back to the first item
        when (selectedItem) {
            // Each branch pairs the same index in both rows. For example, selectedItem 4 colours
            // item4 in numbersView and puts the child title into item4's label in numbersTextView.
            1 -> {
                highlightItemView(holder.numbersView.findViewById<View>(R.id.item1), holder.numbersView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item1).findViewById<ImageView>(R.id.img))
                showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number))
            }
            2 -> {
                highlightItemView(holder.numbersView.findViewById<View>(R.id.item2), holder.numbersView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item2).findViewById<ImageView>(R.id.img))
                showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number))
            }
            3 -> {
                highlightItemView(holder.numbersView.findViewById<View>(R.id.item3), holder.numbersView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item3).findViewById<ImageView>(R.id.img))
                showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number))
            }
            4 -> {
                highlightItemView(holder.numbersView.findViewById<View>(R.id.item4), holder.numbersView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item4).findViewById<ImageView>(R.id.img))
                showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number))
            }
            5 -> {
                highlightItemView(holder.numbersView.findViewById<View>(R.id.item5), holder.numbersView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item5).findViewById<ImageView>(R.id.img))
                showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number))
            }
            6 -> {
                highlightItemView(holder.numbersView.findViewById<View>(R.id.item6), holder.numbersView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item6).findViewById<ImageView>(R.id.img))
                showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number))
            }
            7 -> {
                highlightItemView(holder.numbersView.findViewById<View>(R.id.item7), holder.numbersView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item7).findViewById<ImageView>(R.id.img))
                showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number))
            }
            8 -> {
                highlightItemView(holder.numbersView.findViewById<View>(R.id.item8), holder.numbersView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item8).findViewById<ImageView>(R.id.img))
                showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number))
            }
            9 -> {
                highlightItemView(holder.numbersView.findViewById<View>(R.id.item9), holder.numbersView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item9).findViewById<ImageView>(R.id.img))
                showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number))
            }
            10 -> {
                highlightItemView(holder.numbersView.findViewById<View>(R.id.item10), holder.numbersView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item10).findViewById<ImageView>(R.id.img))
                showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number))
            }
            11 -> {
                highlightItemView(holder.numbersView.findViewById<View>(R.id.item11), holder.numbersView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item11).findViewById<ImageView>(R.id.img))
                showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number))
            }
            else -> {
                // Covers 0, null and any value outside 1 to 11. Only the display changes here:
                // selectedItem is not written, so a null or out-of-range value stays in
                // HotelRoomState until the user clicks a slot.
                highlightItemView(holder.numbersView.findViewById<View>(R.id.item0), holder.numbersView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item0).findViewById<ImageView>(R.id.img))
                showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number))
            }
        }
        // Clicks are caught on the TextView inside each slot of numbersView, not on the slot
        // container. Each handler repeats the bind sequence for its own slot and then stores that
        // slot's index, so the screen and HotelRoomState agree once the handler returns.
        holder.numbersView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number).setOnClickListener(View.OnClickListener {
            resetAllItems(holder)
            clearAgeLabels(holder)
            highlightItemView(holder.numbersView.findViewById<View>(R.id.item0), holder.numbersView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item0).findViewById<ImageView>(R.id.img))
            showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number))
            // Runs after the visual update. If ageOfChildList is null, the safe call skips this
            // write, but the slot still appears selected until the next bind, when the else branch
            // shows item0 again.
            HotelRoomState.rooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 0
        })
        // Same handler pattern as item0. The value stored always equals the number in the slot's
        // id, which is what the when block above expects when it rebinds.
        holder.numbersView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number).setOnClickListener(View.OnClickListener {
            resetAllItems(holder)
            clearAgeLabels(holder)
            highlightItemView(holder.numbersView.findViewById<View>(R.id.item1), holder.numbersView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item1).findViewById<ImageView>(R.id.img))
            showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number))
            HotelRoomState.rooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 1
        })
        holder.numbersView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number).setOnClickListener(View.OnClickListener {
            resetAllItems(holder)
            clearAgeLabels(holder)
            highlightItemView(holder.numbersView.findViewById<View>(R.id.item2), holder.numbersView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item2).findViewById<ImageView>(R.id.img))
            showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number))
            HotelRoomState.rooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 2
        })
        holder.numbersView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number).setOnClickListener(View.OnClickListener {
            resetAllItems(holder)
            clearAgeLabels(holder)
            highlightItemView(holder.numbersView.findViewById<View>(R.id.item3), holder.numbersView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item3).findViewById<ImageView>(R.id.img))
            showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number))
            HotelRoomState.rooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 3
        })
        holder.numbersView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number).setOnClickListener(View.OnClickListener {
            resetAllItems(holder)
            clearAgeLabels(holder)
            highlightItemView(holder.numbersView.findViewById<View>(R.id.item4), holder.numbersView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item4).findViewById<ImageView>(R.id.img))
            showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number))
            HotelRoomState.rooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 4
        })
        holder.numbersView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number).setOnClickListener(View.OnClickListener {
            resetAllItems(holder)
            clearAgeLabels(holder)
            highlightItemView(holder.numbersView.findViewById<View>(R.id.item5), holder.numbersView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item5).findViewById<ImageView>(R.id.img))
            showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number))
            HotelRoomState.rooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 5
        })
        holder.numbersView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number).setOnClickListener(View.OnClickListener {
            resetAllItems(holder)
            clearAgeLabels(holder)
            highlightItemView(holder.numbersView.findViewById<View>(R.id.item6), holder.numbersView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item6).findViewById<ImageView>(R.id.img))
            showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number))
            HotelRoomState.rooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 6
        })
        holder.numbersView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number).setOnClickListener(View.OnClickListener {
            resetAllItems(holder)
            clearAgeLabels(holder)
            highlightItemView(holder.numbersView.findViewById<View>(R.id.item7), holder.numbersView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item7).findViewById<ImageView>(R.id.img))
            showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number))
            HotelRoomState.rooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 7
        })
        holder.numbersView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number).setOnClickListener(View.OnClickListener {
            resetAllItems(holder)
            clearAgeLabels(holder)
            highlightItemView(holder.numbersView.findViewById<View>(R.id.item8), holder.numbersView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item8).findViewById<ImageView>(R.id.img))
            showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number))
            HotelRoomState.rooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 8
        })
        holder.numbersView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number).setOnClickListener(View.OnClickListener {
            resetAllItems(holder)
            clearAgeLabels(holder)
            highlightItemView(holder.numbersView.findViewById<View>(R.id.item9), holder.numbersView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item9).findViewById<ImageView>(R.id.img))
            showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number))
            HotelRoomState.rooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 9
        })
        holder.numbersView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number).setOnClickListener(View.OnClickListener {
            resetAllItems(holder)
            clearAgeLabels(holder)
            highlightItemView(holder.numbersView.findViewById<View>(R.id.item10), holder.numbersView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item10).findViewById<ImageView>(R.id.img))
            showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number))
            HotelRoomState.rooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 10
        })
        // The last slot stores 11, the highest value the when block maps to its own slot. Anything
        // larger would fall back to item0 on the next bind.
        holder.numbersView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number).setOnClickListener(View.OnClickListener {
            resetAllItems(holder)
            clearAgeLabels(holder)
            highlightItemView(holder.numbersView.findViewById<View>(R.id.item11), holder.numbersView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item11).findViewById<ImageView>(R.id.img))
            showAgeText(menuItemTitle, holder.numbersTextView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number))
            HotelRoomState.rooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 11
        })
    }

    /**
     * One row per element of the list passed in. An empty list shows no rows, so nothing reads
     * HotelRoomState.
     */
    override fun getItemCount(): Int {
        return ageItems.size
    }

    /**
     * Giving every position its own view type means RecyclerView's pool only hands a holder back
     * to the same position. For example, row 2 has type 2 and never reuses row 0's holder. Each
     * row's listeners and highlight are still reset on every bind.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The id is the position widened to Long, so 3 becomes 3L. RecyclerView consults ids only when
     * stable ids are turned on.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Declares no members, so an implementer has nothing to provide. The adapter only keeps the
     * instance it is given.
     */
    interface AgeSelectionListener

    /**
     * Holds the two parallel rows of one child: numbersView with the selectable slots and
     * numbersTextView with the per-slot child labels. The adapter finds item0 to item11 inside
     * each row by id on every access rather than caching them.
     */
    class NumberViewHolder(private val itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var numberRootView: View?
        private var textRootView: View?
        var numbersView: View
        /**
         * The label row. Each of its item0 to item11 children must contain a textView_age_number
         * TextView, because clearAgeLabels and showAgeText address them by those ids.
         */
        var numbersTextView: View
        private var numbersLayout: ConstraintLayout?
        private var numbersTextLayout: ConstraintLayout?

        init {
            // These four inflations use a null root with attachToRoot false, so the resulting
            // views are detached and get no layout params from a parent.
            numbersView = LayoutInflater.from(itemView.context).inflate(R.layout.ages_number, null, false)
            numbersTextView = LayoutInflater.from(itemView.context).inflate(R.layout.ages_number_text, null, false)
            numberRootView = LayoutInflater.from(itemView.context).inflate(R.layout.item_age_number, null, false)
            textRootView = LayoutInflater.from(itemView.context).inflate(R.layout.item_age_number_text, null, false)
            numbersLayout = numbersView.findViewById(R.id.items)
            numbersTextLayout = numbersTextView.findViewById(R.id.items)
            // These reassignments decide what the adapter sees. numbersView and numbersTextView
            // now point at the numbers and numbers_text children of the bound item layout,
            // replacing the standalone inflations above. The items layouts are then looked up
            // again inside them.
            numbersView = itemView.findViewById(R.id.numbers)
            numbersTextView = itemView.findViewById(R.id.numbers_text)
            numbersLayout = numbersView.findViewById(R.id.items)
            numbersTextLayout = numbersTextView.findViewById(R.id.items)
            // The !! holds because inflate returned a view above. findViewById may still return
            // null, which is why these fields are nullable.
            numberRootView = numberRootView!!.findViewById(R.id.number_root)
            textRootView = textRootView!!.findViewById(R.id.text_root)
        }
    }

    /**
     * Copies the constructor arguments into the fields. Nothing is validated here, so an empty
     * list or a bad room index only shows up when RecyclerView asks for the count or binds a row.
     */
    init {
        ageItems = items
        this.listener = listener
        this.context = context
        roomIndex = position
    }

    /**
     * Marks one slot as selected by giving it the blue accent background and white text and
     * showing its image. resetItemView is the exact inverse for all three views.
     */
    private fun highlightItemView(itemView: View, titleView: TextView, imgView: ImageView) {
        itemView.setBackgroundColor(context.resources.getColor(R.color.colorBlueAccent))
        titleView.setTextColor(context.resources.getColor(R.color.colorWhite))
        imgView.visibility = View.VISIBLE
    }

    /**
     * Sets the text before making the view visible, so the label never appears with the empty text
     * left by clearAgeLabels.
     */
    private fun showAgeText(title: String, number: TextView) {
        number.text = title
        number.visibility = View.VISIBLE
    }

    /**
     * Restores one slot to the unselected look: white background, normal text colour, and the
     * image set to GONE. GONE, unlike INVISIBLE, also releases the image's space in the layout.
     */
    private fun resetItemView(itemView: View, titleView: TextView, imgView: ImageView) {
        itemView.setBackgroundColor(context.resources.getColor(R.color.colorWhite))
        titleView.setTextColor(context.resources.getColor(R.color.colorText))
        imgView.visibility = View.GONE
    }

    /**
     * Resets all twelve slots, item0 to item11, in numbersView so that at most one is highlighted
     * after the next highlightItemView call. Any new slot added to the layout needs its own line
     * here, in the when block and in a click listener.
     */
    private fun resetAllItems(holder: NumberViewHolder) {
        resetItemView(holder.numbersView.findViewById<View>(R.id.item0), holder.numbersView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item0).findViewById<ImageView>(R.id.img))
        resetItemView(holder.numbersView.findViewById<View>(R.id.item1), holder.numbersView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item1).findViewById<ImageView>(R.id.img))
        resetItemView(holder.numbersView.findViewById<View>(R.id.item2), holder.numbersView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item2).findViewById<ImageView>(R.id.img))
        resetItemView(holder.numbersView.findViewById<View>(R.id.item3), holder.numbersView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item3).findViewById<ImageView>(R.id.img))
        resetItemView(holder.numbersView.findViewById<View>(R.id.item4), holder.numbersView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item4).findViewById<ImageView>(R.id.img))
        resetItemView(holder.numbersView.findViewById<View>(R.id.item5), holder.numbersView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item5).findViewById<ImageView>(R.id.img))
        resetItemView(holder.numbersView.findViewById<View>(R.id.item6), holder.numbersView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item6).findViewById<ImageView>(R.id.img))
        resetItemView(holder.numbersView.findViewById<View>(R.id.item7), holder.numbersView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item7).findViewById<ImageView>(R.id.img))
        resetItemView(holder.numbersView.findViewById<View>(R.id.item8), holder.numbersView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item8).findViewById<ImageView>(R.id.img))
        resetItemView(holder.numbersView.findViewById<View>(R.id.item9), holder.numbersView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item9).findViewById<ImageView>(R.id.img))
        resetItemView(holder.numbersView.findViewById<View>(R.id.item10), holder.numbersView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item10).findViewById<ImageView>(R.id.img))
        resetItemView(holder.numbersView.findViewById<View>(R.id.item11), holder.numbersView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number), holder.numbersView.findViewById<View>(R.id.item11).findViewById<ImageView>(R.id.img))
    }

    /**
     * Works only on numbersTextView. It empties every label and then hides it, so after this call
     * only the slot that showAgeText touches is visible in the text row.
     */
    private fun clearAgeLabels(holder: NumberViewHolder) {
        holder.numbersTextView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number).text = ""
        holder.numbersTextView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number).text = ""
        holder.numbersTextView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number).text = ""
        holder.numbersTextView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number).text = ""
        holder.numbersTextView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number).text = ""
        holder.numbersTextView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number).text = ""
        holder.numbersTextView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number).text = ""
        holder.numbersTextView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number).text = ""
        holder.numbersTextView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number).text = ""
        holder.numbersTextView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number).text = ""
        holder.numbersTextView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number).text = ""
        holder.numbersTextView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number).text = ""
        // Hiding with GONE rather than INVISIBLE lets the text row collapse around the single
        // visible label instead of keeping space for all twelve.
        holder.numbersTextView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number).visibility = View.GONE
        holder.numbersTextView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number).visibility = View.GONE
        holder.numbersTextView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number).visibility = View.GONE
        holder.numbersTextView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number).visibility = View.GONE
        holder.numbersTextView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number).visibility = View.GONE
        holder.numbersTextView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number).visibility = View.GONE
        holder.numbersTextView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number).visibility = View.GONE
        holder.numbersTextView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number).visibility = View.GONE
        holder.numbersTextView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number).visibility = View.GONE
        holder.numbersTextView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number).visibility = View.GONE
        holder.numbersTextView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number).visibility = View.GONE
        holder.numbersTextView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number).visibility = View.GONE
    }
}
