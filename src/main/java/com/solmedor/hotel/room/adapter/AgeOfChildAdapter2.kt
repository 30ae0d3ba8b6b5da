/*
 * Binds one row per child in a hotel room to a strip of twelve age cells (under 1, then 1 through
 * 11), showing the stored age and letting a tap change it. The selected age lives in the shared
 * FlightHotelDataStore. onBindViewHolder reads selectedItem for room roomIndex and child position
 * to decide which cell to highlight, and each selectAge handler writes the tapped index back to
 * that same entry. Every paint follows the same order: clear all highlights and labels in the row,
 * then highlight one cell and show the child label under it, so exactly one cell per row ends up
 * marked. Cells are looked up by id on each use rather than cached in the holder.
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
import com.solmedor.data.model.flighthotel.session.FlightHotelDataStore
import com.solmedor.data.model.hotel.room.HotelAgeOfChildItem

/**
 * Adapter for the child-age rows of one room. ages only sets the row count; row content and the
 * selection come from FlightHotelDataStore.getRooms()[roomIndex].ageOfChildList. So roomIndex must
 * be a valid room, and a non-null ageOfChildList must hold at least ages.size entries, or
 * get(position) throws during bind. context supplies the label string and the colours.
 */
class AgeOfChildAdapter2(
    private val ages: List<HotelAgeOfChildItem>,
    private val listener: AgeSelectionListener,
    private val context: Context,
    private val roomIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var tag: String = AgeOfChildAdapter2::class.java.name

    interface AgeSelectionListener



    /**
     * Holder for one row. After init, numbersView and numbersTextView point at the row's own
     * numbers and numbers_text children, and these are the only fields the adapter reads. Every
     * cell inside them (item0 to item11, each with a textView_age_number and an img) is found by
     * id when needed.
     */
    class AgeViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        private lateinit var ageRoot: View

        /**
         * Strip of twelve tappable age cells. Its textView_age_number children carry the digits,
         * and its img children are visible only on the highlighted cell.
         */
        internal lateinit var numbersView: View

        /**
         * Parallel strip of twelve label slots that line up with the age cells. At most one slot
         * is visible, and it holds the child label under the selected age.
         */
        internal lateinit var numbersTextView: View

        private lateinit var numberItemView: View

        private lateinit var numberTextItemView: View

        private lateinit var numbersContainer: ConstraintLayout


        private lateinit var numbersTextContainer: ConstraintLayout


        init {
            ageRoot = LayoutInflater.from(rootView.context).inflate(R.layout.item_age_of_child, null, false)
            numbersView = LayoutInflater.from(rootView.context).inflate(R.layout.ages_number, null, false)
            numbersTextView = LayoutInflater.from(rootView.context).inflate(R.layout.ages_number_text, null, false)
            numberItemView = LayoutInflater.from(rootView.context).inflate(R.layout.item_age_number, null, false)
            numberTextItemView = LayoutInflater.from(rootView.context).inflate(R.layout.item_age_number_text, null, false)
            numbersContainer = numbersView.findViewById(R.id.items)
            numbersTextContainer = numbersTextView.findViewById(R.id.items)

            // These lookups in rootView replace the values set above, so ageRoot, numbersView and
            // numbersTextView end up as parts of the row actually on screen. The item_age_of_child
            // layout must contain item_age_container, numbers and numbers_text, or later calls on
            // these views fail.
            ageRoot = rootView.findViewById(R.id.item_age_container)

            numbersView = rootView.findViewById(R.id.numbers)
            numbersTextView = rootView.findViewById(R.id.numbers_text)

            // The container fields end up as each strip's items child. The adapter itself reaches
            // cells through numbersView and numbersTextView instead.
            numbersContainer = numbersView.findViewById(R.id.items)
            numbersTextContainer = numbersTextView.findViewById(R.id.items)
            numberItemView = numberItemView.findViewById(R.id.number_root)
            numberTextItemView = numberTextItemView.findViewById(R.id.text_root)
        }
    }


    /**
     * Inflates item_age_of_child against parent so the layout params suit the RecyclerView,
     * without attaching it, because RecyclerView attaches the row itself. Since getItemViewType
     * returns the position, each holder made here is only reused for that same position.
     */
    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_age_of_child, parent, false)
        ButterKnife.bind(this, view)

        return AgeViewHolder(view)
    }

    /**
     * Repaints a row from stored state: it fills the twelve digit captions, clears every highlight
     * and label, and marks the stored age. It then installs twelve click handlers that capture
     * this binding's holder, position and label. The reset steps matter because a reused holder
     * keeps the colours and label from its last bind.
     */
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int) {
        // Only AgeViewHolder instances are created in onCreateViewHolder, so this cast holds for
        // every row.
        val holder = viewHolder as AgeViewHolder

        // Builds the label shown under the selected age: the age_of_child string, a space, then
        // the stored childNumber plus one. So childNumber 0 yields the string followed by "1", and
        // childNumber 2 yields the string followed by "3". If the list, the entry or childNumber
        // is null, the safe-call chain yields null and the concatenation appends the text null. It
        // is computed once per bind and captured by the click handlers.
        val itemNumber = context.getString(R.string.age_of_child) + " " + FlightHotelDataStore.getRooms()[roomIndex].ageOfChildList?.get(position)?.childNumber?.toInt()?.plus(
            1
        )



        // The caption for cell i is its index, except that cell 0 reads "< 1". The index is also
        // the value saved as selectedItem, so cell 5 stands for age 5 and cell 0 for under one.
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


        // Reset all highlights
        resetAgeHighlights(holder)

        // Hides and empties all twelve label slots, so that after setAgeLabel below only the slot
        // under the chosen cell is visible.
        clearAgeLabels(holder)


        // Reads the index of the stored age from the same entry the click handlers write to. It is
        // null when the list or the entry is missing.
        val item = FlightHotelDataStore.getRooms()[roomIndex].ageOfChildList?.get(position)?.selectedItem
        // Each branch highlights cell n in the numbers strip and puts the label in slot n of the
        // text strip. For example, selectedItem 7 marks item7 and shows the label beneath it.
        when (item) {
            0 -> {
                highlightAge(holder.numbersView.findViewById(R.id.item0),holder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.img))
                setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number))
            }

            1 -> {
                highlightAge(holder.numbersView.findViewById(R.id.item1),holder.numbersView.findViewById<View>(R.id.item1).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item1).findViewById(R.id.img))
                setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number))
            }

            2 -> {
                highlightAge(holder.numbersView.findViewById(R.id.item2),holder.numbersView.findViewById<View>(R.id.item2).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item2).findViewById(R.id.img))
                setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number))
            }

            3 -> {
                highlightAge(holder.numbersView.findViewById(R.id.item3),holder.numbersView.findViewById<View>(R.id.item3).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item3).findViewById(R.id.img))
                setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number))
            }

            4 -> {
                highlightAge(holder.numbersView.findViewById(R.id.item4),holder.numbersView.findViewById<View>(R.id.item4).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item4).findViewById(R.id.img))
                setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number))
            }

            5 -> {
                highlightAge(holder.numbersView.findViewById(R.id.item5),holder.numbersView.findViewById<View>(R.id.item5).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item5).findViewById(R.id.img))
                setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number))
            }

            6 -> {
                highlightAge(holder.numbersView.findViewById(R.id.item6),holder.numbersView.findViewById<View>(R.id.item6).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item6).findViewById(R.id.img))
                setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number))
            }

            7 -> {
                highlightAge(holder.numbersView.findViewById(R.id.item7),holder.numbersView.findViewById<View>(R.id.item7).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item7).findViewById(R.id.img))
                setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number))
            }

            8 -> {
                highlightAge(holder.numbersView.findViewById(R.id.item8),holder.numbersView.findViewById<View>(R.id.item8).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item8).findViewById(R.id.img))
                setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number))
            }

            9 -> {
                highlightAge(holder.numbersView.findViewById(R.id.item9),holder.numbersView.findViewById<View>(R.id.item9).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item9).findViewById(R.id.img))
                setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number))
            }
            10 -> {
                highlightAge(holder.numbersView.findViewById(R.id.item10),holder.numbersView.findViewById<View>(R.id.item10).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item10).findViewById(R.id.img))
                setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number))
            }

            11 -> {
                highlightAge(holder.numbersView.findViewById(R.id.item11),holder.numbersView.findViewById<View>(R.id.item11).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item11).findViewById(R.id.img))
                setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number))
            }

            else -> {
                // Null, or any value outside 0 to 11, falls back to cell 0, so an unset child
                // shows as under one. This only affects the display; 0 is not written back to the
                // store.
                highlightAge(holder.numbersView.findViewById(R.id.item0),holder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.img))
                setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number))
            }
        }


        // Setup click listeners
        holder.numbersView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number).setOnClickListener{clickedView -> selectAge0(this, holder, itemNumber, position, clickedView)}

        // Each handler, like this one for cell 1, passes the adapter, the holder, the label and
        // the position captured at bind time to its selectAge method. Handlers are replaced on
        // every bind, so a tap always acts on the binding that set them. Only the digit TextView
        // takes taps, not the whole cell.
        holder.numbersView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number).setOnClickListener{clickedView -> selectAge1(this, holder, itemNumber, position, clickedView)}

        holder.numbersView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number).setOnClickListener{clickedView -> selectAge2(this, holder, itemNumber, position, clickedView)
        }

        holder.numbersView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number).setOnClickListener{clickedView ->selectAge3(this, holder, itemNumber, position, clickedView)}

        holder.numbersView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number).setOnClickListener{clickedView ->selectAge4(this, holder, itemNumber, position, clickedView)}

        holder.numbersView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number).setOnClickListener{clickedView -> selectAge5(this, holder, itemNumber, position, clickedView)}

        holder.numbersView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number).setOnClickListener{clickedView -> selectAge6(this, holder, itemNumber, position, clickedView)}

        holder.numbersView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number).setOnClickListener{clickedView -> selectAge7(this, holder, itemNumber, position, clickedView)}

        holder.numbersView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number).setOnClickListener{clickedView -> selectAge8(this, holder, itemNumber, position, clickedView)}

        holder.numbersView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number).setOnClickListener{clickedView -> selectAge9(this, holder, itemNumber, position, clickedView)}

        holder.numbersView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number).setOnClickListener{clickedView -> selectAge10(this, holder, itemNumber, position, clickedView)}
        holder.numbersView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number).setOnClickListener{clickedView -> selectAge11(this, holder, itemNumber, position, clickedView)}
    }

    /**
     * The row count comes from ages, while row content is read from FlightHotelDataStore, so the
     * two lists are expected to match in length.
     */
    override fun getItemCount(): Int {
        return ages.size
    }

    /**
     * Marks one cell as chosen: accent background, white digit, and its img shown. Callers pass
     * the cell, its textView_age_number and its img. These must really be a TextView and an
     * ImageView, or the typed findViewById lookups at the call sites fail with a cast error.
     */
    private fun highlightAge( itemContainer: View, numberText: TextView, numberImage: ImageView ) {
        itemContainer.setBackgroundColor(context.resources.getColor(R.color.colorBlueAccent))
        numberText.setTextColor(context.resources.getColor(R.color.colorWhite))
        numberImage.visibility = View.VISIBLE
    }

    /**
     * Restores a cell to the plain look: white background and a colorText digit. The img is set to
     * GONE so it takes no space.
     */
    private fun unhighlightAge( itemContainer: View, numberText: TextView, numberImage: ImageView ) {
        itemContainer.setBackgroundColor(context.resources.getColor(R.color.colorWhite))
        numberText.setTextColor(context.resources.getColor(R.color.colorText))
        numberImage.visibility = View.GONE
    }

    /**
     * Unhighlights all twelve cells of the row. It is called before any highlight so that exactly
     * one cell ends up marked, whatever the holder showed before.
     */
    private fun resetAgeHighlights(holder: AgeViewHolder) {
        unhighlightAge(holder.numbersView.findViewById(R.id.item0),holder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.img))
        unhighlightAge(holder.numbersView.findViewById(R.id.item1),holder.numbersView.findViewById<View>(R.id.item1).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item1).findViewById(R.id.img))
        unhighlightAge(holder.numbersView.findViewById(R.id.item2),holder.numbersView.findViewById<View>(R.id.item2).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item2).findViewById(R.id.img))
        unhighlightAge(holder.numbersView.findViewById(R.id.item3),holder.numbersView.findViewById<View>(R.id.item3).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item3).findViewById(R.id.img))
        unhighlightAge(holder.numbersView.findViewById(R.id.item4),holder.numbersView.findViewById<View>(R.id.item4).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item4).findViewById(R.id.img))
        unhighlightAge(holder.numbersView.findViewById(R.id.item5),holder.numbersView.findViewById<View>(R.id.item5).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item5).findViewById(R.id.img))
        unhighlightAge(holder.numbersView.findViewById(R.id.item6),holder.numbersView.findViewById<View>(R.id.item6).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item6).findViewById(R.id.img))
        unhighlightAge(holder.numbersView.findViewById(R.id.item7),holder.numbersView.findViewById<View>(R.id.item7).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item7).findViewById(R.id.img))
        unhighlightAge(holder.numbersView.findViewById(R.id.item8),holder.numbersView.findViewById<View>(R.id.item8).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item8).findViewById(R.id.img))
        unhighlightAge(holder.numbersView.findViewById(R.id.item9),holder.numbersView.findViewById<View>(R.id.item9).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item9).findViewById(R.id.img))
        unhighlightAge(holder.numbersView.findViewById(R.id.item10),holder.numbersView.findViewById<View>(R.id.item10).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item10).findViewById(R.id.img))
        unhighlightAge(holder.numbersView.findViewById(R.id.item11),holder.numbersView.findViewById<View>(R.id.item11).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item11).findViewById(R.id.img))
    }

    // Called from the age click listeners
    private fun selectAge0( adapter: AgeOfChildAdapter2, holder: AgeViewHolder, itemNumber: String, position: Int, clickedView: View ) {
        // Runs when cell 0 is tapped. It repaints the row the same way onBindViewHolder does for a
        // stored value of 0, then saves 0 as selectedItem. The views are changed directly without
        // notifying the adapter, so the row is not rebound.
        adapter.resetAgeHighlights(holder)
        clearAgeLabels(holder)
        adapter.highlightAge(holder.numbersView.findViewById(R.id.item0),holder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.img))
        setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number))
        // Persists the choice in the shared store under roomIndex and the captured position, so a
        // later rebind, or any other reader of FlightHotelDataStore, sees index 0. If
        // ageOfChildList is null, the safe call skips the write.
        FlightHotelDataStore.getRooms()[adapter.roomIndex].ageOfChildList?.get(position)?.selectedItem = 0
    }

    private fun selectAge1( adapter: AgeOfChildAdapter2, holder: AgeViewHolder, itemNumber: String, position: Int, clickedView: View ) {
        // Same steps as selectAge0 but for cell 1: reset, clear the labels, highlight item1, label
        // slot 1, then store 1.
        adapter.resetAgeHighlights(holder)
        clearAgeLabels(holder)
        adapter.highlightAge(holder.numbersView.findViewById(R.id.item1),holder.numbersView.findViewById<View>(R.id.item1).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item1).findViewById(R.id.img))
        setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number))
        FlightHotelDataStore.getRooms()[adapter.roomIndex].ageOfChildList?.get(position)?.selectedItem = 1
    }

    private fun selectAge2( adapter: AgeOfChildAdapter2, holder: AgeViewHolder, itemNumber: String, position: Int, clickedView: View ) {
        // Same pattern for cell 2. The cell id, the label slot and the stored value must all use
        // the same index, or the display and the store would disagree after a rebind.
        adapter.resetAgeHighlights(holder)
        clearAgeLabels(holder)
        adapter.highlightAge(holder.numbersView.findViewById(R.id.item2),holder.numbersView.findViewById<View>(R.id.item2).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item2).findViewById(R.id.img))
        setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number))
        FlightHotelDataStore.getRooms()[adapter.roomIndex].ageOfChildList?.get(position)?.selectedItem = 2
    }

    private fun selectAge3( adapter: AgeOfChildAdapter2, holder: AgeViewHolder, itemNumber: String, position: Int, clickedView: View ) {
        adapter.resetAgeHighlights(holder)
        clearAgeLabels(holder)
        adapter.highlightAge(holder.numbersView.findViewById(R.id.item3),holder.numbersView.findViewById<View>(R.id.item3).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item3).findViewById(R.id.img))
        setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number))
        FlightHotelDataStore.getRooms()[adapter.roomIndex].ageOfChildList?.get(position)?.selectedItem = 3
    }

    private fun selectAge4( adapter: AgeOfChildAdapter2, holder: AgeViewHolder, itemNumber: String, position: Int, clickedView: View ) {
        adapter.resetAgeHighlights(holder)
        clearAgeLabels(holder)
        adapter.highlightAge(holder.numbersView.findViewById(R.id.item4),holder.numbersView.findViewById<View>(R.id.item4).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item4).findViewById(R.id.img))
        setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number))
        FlightHotelDataStore.getRooms()[adapter.roomIndex].ageOfChildList?.get(position)?.selectedItem = 4
    }

    private fun selectAge5( adapter: AgeOfChildAdapter2, holder: AgeViewHolder, itemNumber: String, position: Int, clickedView: View ) {
        adapter.resetAgeHighlights(holder)
        clearAgeLabels(holder)
        adapter.highlightAge(holder.numbersView.findViewById(R.id.item5),holder.numbersView.findViewById<View>(R.id.item5).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item5).findViewById(R.id.img))
        setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number))
        FlightHotelDataStore.getRooms()[adapter.roomIndex].ageOfChildList?.get(position)?.selectedItem = 5
    }

    private fun selectAge6( adapter: AgeOfChildAdapter2, holder: AgeViewHolder, itemNumber: String, position: Int, clickedView: View ) {
        adapter.resetAgeHighlights(holder)
        clearAgeLabels(holder)
        adapter.highlightAge(holder.numbersView.findViewById(R.id.item6),holder.numbersView.findViewById<View>(R.id.item6).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item6).findViewById(R.id.img))
        setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number))
        FlightHotelDataStore.getRooms()[adapter.roomIndex].ageOfChildList?.get(position)?.selectedItem = 6
    }

    private fun selectAge7( adapter: AgeOfChildAdapter2, holder: AgeViewHolder, itemNumber: String, position: Int, clickedView: View ) {
        adapter.resetAgeHighlights(holder)
        clearAgeLabels(holder)
        adapter.highlightAge(holder.numbersView.findViewById(R.id.item7),holder.numbersView.findViewById<View>(R.id.item7).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item7).findViewById(R.id.img))
        setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number))
        FlightHotelDataStore.getRooms()[adapter.roomIndex].ageOfChildList?.get(position)?.selectedItem = 7
    }

    private fun selectAge8( adapter: AgeOfChildAdapter2, holder: AgeViewHolder, itemNumber: String, position: Int, clickedView: View ) {
        adapter.resetAgeHighlights(holder)
        clearAgeLabels(holder)
        adapter.highlightAge(holder.numbersView.findViewById(R.id.item8),holder.numbersView.findViewById<View>(R.id.item8).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item8).findViewById(R.id.img))
        setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number))
        FlightHotelDataStore.getRooms()[adapter.roomIndex].ageOfChildList?.get(position)?.selectedItem = 8
    }

    private fun selectAge9( adapter: AgeOfChildAdapter2, holder: AgeViewHolder, itemNumber: String, position: Int, clickedView: View ) {
        adapter.resetAgeHighlights(holder)
        clearAgeLabels(holder)
        adapter.highlightAge(holder.numbersView.findViewById(R.id.item9),holder.numbersView.findViewById<View>(R.id.item9).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item9).findViewById(R.id.img))
        setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number))
        FlightHotelDataStore.getRooms()[adapter.roomIndex].ageOfChildList?.get(position)?.selectedItem = 9
    }

    private fun selectAge10( adapter: AgeOfChildAdapter2, holder: AgeViewHolder, itemNumber: String, position: Int, clickedView: View ) {
        adapter.resetAgeHighlights(holder)
        clearAgeLabels(holder)
        adapter.highlightAge(holder.numbersView.findViewById(R.id.item10),holder.numbersView.findViewById<View>(R.id.item10).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item10).findViewById(R.id.img))
        setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number))
        FlightHotelDataStore.getRooms()[adapter.roomIndex].ageOfChildList?.get(position)?.selectedItem = 10
    }

    private fun selectAge11( adapter: AgeOfChildAdapter2, holder: AgeViewHolder, itemNumber: String, position: Int, clickedView: View ) {
        // Handler for the last cell, item11, the highest value the bind switch recognises. Any new
        // cell needs its own id, caption, switch branch, reset call, label clear, handler and
        // selectAge method.
        adapter.resetAgeHighlights(holder)
        clearAgeLabels(holder)
        adapter.highlightAge(holder.numbersView.findViewById(R.id.item11),holder.numbersView.findViewById<View>(R.id.item11).findViewById(R.id.textView_age_number),holder.numbersView.findViewById<View>(R.id.item11).findViewById(R.id.img))
        setAgeLabel(itemNumber, holder.numbersTextView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number))
        // Stores 11, which onBindViewHolder maps back to item11. The switch shows anything above
        // 11 as cell 0.
        FlightHotelDataStore.getRooms()[adapter.roomIndex].ageOfChildList?.get(position)?.selectedItem = 11
    }

    /**
     * These helpers touch only the views passed to them, so they need no adapter state and live on
     * the companion. They stay private to the adapter.
     */
    companion object {

        /**
         * Shows the label in one slot. Call it after clearAgeLabels so no older slot stays
         * visible.
         */
        private fun setAgeLabel(itemNumber: String, textView: TextView) {
            textView.text = itemNumber
            textView.visibility = View.VISIBLE
        }

        /**
         * Empties all twelve label slots first, then hides them, leaving the text strip blank
         * until setAgeLabel fills one slot.
         */
        private fun clearAgeLabels(holder: AgeViewHolder) {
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

            // Uses GONE rather than INVISIBLE so hidden slots take no space in the text strip.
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


    /**
     * Uses the position as the row id, so an id names a place in the list rather than a particular
     * child.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Gives every position its own view type, so RecyclerView, which pools holders per type, never
     * hands a holder built for one position to another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
