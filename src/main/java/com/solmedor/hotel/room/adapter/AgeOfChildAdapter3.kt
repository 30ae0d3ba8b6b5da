/*
 * Shows, for one hotel room, a row for each child where the user picks an age from twelve cells,
 * running from under one year to eleven. onCreateViewHolder builds an AgeViewHolder that points at
 * the row's grid of age cells and at a parallel caption strip. onBindViewHolder labels the cells,
 * attaches a click listener to each cell and restores the highlight from BookingState. Every tap
 * and every bind first resets all cells through resetItemColors and clearItemTexts, and only then
 * do highlightAge and showAgeText mark one cell, so each row ends up with exactly one marked cell.
 * The chosen cell index is written to the shared BookingState.hotelRooms entry for roomIndex,
 * which is the only place the choice is kept between binds.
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
import com.solmedor.data.model.pkg.booking.BookingState

/**
 * Shows one row per child of the room at roomIndex. A row's position indexes both ages and that
 * room's ageOfChildList in BookingState. The selected age is not kept in the adapter or the
 * holder, only as selectedItem of the BookingState entry at that position.
 */
class AgeOfChildAdapter3(
    private val ages: MutableList<HotelAgeOfChildItem>,
    private val listener: AgeSelectionListener,
    private val context: Context,
    private val roomIndex: Int

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Inflates one row per call. Because getItemViewType returns the position, this runs once for
     * each position rather than once per layout type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false, so RecyclerView adds the row itself, while the row's layout
        // params still come from parent.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_age_of_child, parent, false)
        // Binds this adapter as the ButterKnife target for the freshly inflated row.
        ButterKnife.bind(this, view)
        // The holder finds its numbers and numbers_text children inside this row.
        return AgeViewHolder(view)
    }

    /**
     * Rebuilds the whole row from BookingState on every bind. It wires twelve click listeners,
     * sets the twelve labels, clears every highlight and caption, and then reapplies the stored
     * selectedItem. Because the choice lives in BookingState and not in the holder, a rebind
     * always shows the last tap that was stored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast cannot fail as long as onCreateViewHolder returns only AgeViewHolder. The
        // caption built next is computed once per bind, and all twelve click listeners capture it.
        // With childNumber 0 it reads the age_of_child string, a space and 1. If the room's list,
        // the entry or childNumber is null, the template prints null in place of the number.
        val ageHolder = holder as AgeViewHolder
        // Age caption followed by the child number + 1
        val childNumber = "${context.getString(R.string.age_of_child)} ${BookingState.hotelRooms[roomIndex].ageOfChildList?.get(position)?.childNumber?.toInt()?.plus(1)}"
        // Each of the twelve listeners runs the same steps in the same order. It unhighlights
        // every cell, blanks and hides every caption, marks the tapped cell, shows the caption in
        // the matching slot, and stores the cell index as selectedItem. Resetting first is what
        // keeps the earlier choice from staying marked next to the new one.
        ageHolder.numbersView.findViewById<View>(R.id.item0).findViewById<View>(R.id.textView_age_number).setOnClickListener {
            resetItemColors(ageHolder) // Reset all item colors
            clearItemTexts(ageHolder)  // Clear all item texts
            // highlightAge receives the cell, its label and its img, and all three are looked up
            // under numbersView.
            highlightAge(ageHolder.numbersView.findViewById<View>(R.id.item0), ageHolder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.textView_age_number), ageHolder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.img))  // Highlight selected item
            // The caption goes into numbersTextView, not numbersView. It lands in the caption slot
            // that carries the same item id as the tapped cell.
            showAgeText(childNumber, ageHolder.numbersTextView.findViewById<View>(R.id.item0).findViewById(R.id.textView_age_number)) // Show text in the selected item
            // Update the state with the selected age
            BookingState.hotelRooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 0
        }

        // Same steps for cell item1. The index stored below always equals the cell's number, and
        // onBindViewHolder relies on this to restore the highlight on rebind.
        ageHolder.numbersView.findViewById<View>(R.id.item1).findViewById<View>(R.id.textView_age_number).setOnClickListener {
            resetItemColors(ageHolder) // Reset all item colors
            clearItemTexts(ageHolder)  // Clear all item texts

            highlightAge(ageHolder.numbersView.findViewById(R.id.item1), ageHolder.numbersView.findViewById<View>(R.id.item1).findViewById(R.id.textView_age_number), ageHolder.numbersView.findViewById<View>(R.id.item1).findViewById(R.id.img))  // Highlight selected item
            showAgeText(childNumber, ageHolder.numbersTextView.findViewById<View>(R.id.item1).findViewById(R.id.textView_age_number)) // Show text in the selected item

            // Update the state with the selected age
            BookingState.hotelRooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 1
        }

        // Cell item2. The view changes here are made directly on the holder, and the adapter is
        // not notified, so no rebind follows the tap.
        ageHolder.numbersView.findViewById<View>(R.id.item2).findViewById<View>(R.id.textView_age_number).setOnClickListener {
            resetItemColors(ageHolder) // Reset all item colors
            clearItemTexts(ageHolder)  // Clear all item texts

            highlightAge(ageHolder.numbersView.findViewById(R.id.item2), ageHolder.numbersView.findViewById<View>(R.id.item2).findViewById(R.id.textView_age_number), ageHolder.numbersView.findViewById<View>(R.id.item2).findViewById(R.id.img))  // Highlight selected item
            showAgeText(childNumber, ageHolder.numbersTextView.findViewById<View>(R.id.item2).findViewById(R.id.textView_age_number)) // Show text in the selected item

            // Update the state with the selected age
            BookingState.hotelRooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 2
        }

        // Cell item3. Tapping the cell that is already selected repeats the reset and highlight
        // and stores the same index again, so the choice does not toggle off.
        ageHolder.numbersView.findViewById<View>(R.id.item3).findViewById<View>(R.id.textView_age_number).setOnClickListener {
            resetItemColors(ageHolder) // Reset all item colors
            clearItemTexts(ageHolder)  // Clear all item texts

            highlightAge(ageHolder.numbersView.findViewById(R.id.item3), ageHolder.numbersView.findViewById<View>(R.id.item3).findViewById(R.id.textView_age_number), ageHolder.numbersView.findViewById<View>(R.id.item3).findViewById(R.id.img))  // Highlight selected item
            showAgeText(childNumber, ageHolder.numbersTextView.findViewById<View>(R.id.item3).findViewById(R.id.textView_age_number)) // Show text in the selected item

            // Update the state with the selected age
            BookingState.hotelRooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 3
        }

        ageHolder.numbersView.findViewById<View>(R.id.item4).findViewById<View>(R.id.textView_age_number).setOnClickListener {
            resetItemColors(ageHolder) // Reset all item colors
            clearItemTexts(ageHolder)  // Clear all item texts

            highlightAge(ageHolder.numbersView.findViewById(R.id.item4), ageHolder.numbersView.findViewById<View>(R.id.item4).findViewById(R.id.textView_age_number), ageHolder.numbersView.findViewById<View>(R.id.item4).findViewById(R.id.img))  // Highlight selected item
            showAgeText(childNumber, ageHolder.numbersTextView.findViewById<View>(R.id.item4).findViewById(R.id.textView_age_number)) // Show text in the selected item

            // Update the state with the selected age
            BookingState.hotelRooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 4
        }

        ageHolder.numbersView.findViewById<View>(R.id.item5).findViewById<View>(R.id.textView_age_number).setOnClickListener {
            resetItemColors(ageHolder) // Reset all item colors
            clearItemTexts(ageHolder)  // Clear all item texts

            highlightAge(ageHolder.numbersView.findViewById(R.id.item5), ageHolder.numbersView.findViewById<View>(R.id.item5).findViewById(R.id.textView_age_number), ageHolder.numbersView.findViewById<View>(R.id.item5).findViewById(R.id.img))  // Highlight selected item
            showAgeText(childNumber, ageHolder.numbersTextView.findViewById<View>(R.id.item5).findViewById(R.id.textView_age_number)) // Show text in the selected item

            // Update the state with the selected age
            BookingState.hotelRooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 5
        }

        // Cell item6. Every lookup walks the view tree again through findViewById on each tap, so
        // these listeners depend on the ids existing in both the ages_number and ages_number_text
        // layouts.
        ageHolder.numbersView.findViewById<View>(R.id.item6).findViewById<View>(R.id.textView_age_number).setOnClickListener {
            resetItemColors(ageHolder) // Reset all item colors
            clearItemTexts(ageHolder)  // Clear all item texts

            highlightAge(ageHolder.numbersView.findViewById(R.id.item6), ageHolder.numbersView.findViewById<View>(R.id.item6).findViewById(R.id.textView_age_number), ageHolder.numbersView.findViewById<View>(R.id.item6).findViewById(R.id.img))  // Highlight selected item
            showAgeText(childNumber, ageHolder.numbersTextView.findViewById<View>(R.id.item6).findViewById(R.id.textView_age_number)) // Show text in the selected item

            // Update the state with the selected age
            BookingState.hotelRooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 6
        }

        ageHolder.numbersView.findViewById<View>(R.id.item7).findViewById<View>(R.id.textView_age_number).setOnClickListener {
            resetItemColors(ageHolder) // Reset all item colors
            clearItemTexts(ageHolder)  // Clear all item texts

            highlightAge(ageHolder.numbersView.findViewById(R.id.item7), ageHolder.numbersView.findViewById<View>(R.id.item7).findViewById(R.id.textView_age_number), ageHolder.numbersView.findViewById<View>(R.id.item7).findViewById(R.id.img))  // Highlight selected item
            showAgeText(childNumber, ageHolder.numbersTextView.findViewById<View>(R.id.item7).findViewById(R.id.textView_age_number)) // Show text in the selected item

            // Update the state with the selected age
            BookingState.hotelRooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 7
        }

        ageHolder.numbersView.findViewById<View>(R.id.item8).findViewById<View>(R.id.textView_age_number).setOnClickListener {
            resetItemColors(ageHolder) // Reset all item colors
            clearItemTexts(ageHolder)  // Clear all item texts

            highlightAge(ageHolder.numbersView.findViewById(R.id.item8), ageHolder.numbersView.findViewById<View>(R.id.item8).findViewById(R.id.textView_age_number), ageHolder.numbersView.findViewById<View>(R.id.item8).findViewById(R.id.img))  // Highlight selected item
            showAgeText(childNumber, ageHolder.numbersTextView.findViewById<View>(R.id.item8).findViewById(R.id.textView_age_number)) // Show text in the selected item

            // Update the state with the selected age
            BookingState.hotelRooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 8
        }

        ageHolder.numbersView.findViewById<View>(R.id.item9).findViewById<View>(R.id.textView_age_number).setOnClickListener {
            resetItemColors(ageHolder) // Reset all item colors
            clearItemTexts(ageHolder)  // Clear all item texts

            highlightAge(ageHolder.numbersView.findViewById(R.id.item9), ageHolder.numbersView.findViewById<View>(R.id.item9).findViewById(R.id.textView_age_number), ageHolder.numbersView.findViewById<View>(R.id.item9).findViewById(R.id.img))  // Highlight selected item
            showAgeText(childNumber, ageHolder.numbersTextView.findViewById<View>(R.id.item9).findViewById(R.id.textView_age_number)) // Show text in the selected item

            // Update the state with the selected age
            BookingState.hotelRooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 9
        }

        // Cell item10. Adding a cell means adding a listener here, a label, a when branch, and
        // entries in resetItemColors and clearItemTexts, or the new cell would keep stale
        // highlights.
        ageHolder.numbersView.findViewById<View>(R.id.item10).findViewById<View>(R.id.textView_age_number).setOnClickListener {
            resetItemColors(ageHolder) // Reset all item colors
            clearItemTexts(ageHolder)  // Clear all item texts

            highlightAge(ageHolder.numbersView.findViewById(R.id.item10), ageHolder.numbersView.findViewById<View>(R.id.item10).findViewById(R.id.textView_age_number), ageHolder.numbersView.findViewById<View>(R.id.item10).findViewById(R.id.img))  // Highlight selected item
            showAgeText(childNumber, ageHolder.numbersTextView.findViewById<View>(R.id.item10).findViewById(R.id.textView_age_number)) // Show text in the selected item

            // Update the state with the selected age
            BookingState.hotelRooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 10
        }

        // Cell item11 is the last cell, so 11 is the highest index any tap can store.
        ageHolder.numbersView.findViewById<View>(R.id.item11).findViewById<View>(R.id.textView_age_number).setOnClickListener {
            resetItemColors(ageHolder) // Reset all item colors
            clearItemTexts(ageHolder)  // Clear all item texts

            highlightAge(ageHolder.numbersView.findViewById(R.id.item11), ageHolder.numbersView.findViewById<View>(R.id.item11).findViewById(R.id.textView_age_number), ageHolder.numbersView.findViewById<View>(R.id.item11).findViewById(R.id.img))  // Highlight selected item
            showAgeText(childNumber, ageHolder.numbersTextView.findViewById<View>(R.id.item11).findViewById(R.id.textView_age_number)) // Show text in the selected item

            // Update the state with the selected age
            BookingState.hotelRooms[roomIndex].ageOfChildList?.get(position)?.selectedItem = 11
        }


        // Labels are set on every bind. Cell k shows k for k from 1 to 11, and cell 0 shows < 1.
        // The stored selectedItem is therefore the displayed age, with 0 meaning under one year,
        // so 7 means the cell labelled 7.
        ageHolder.numbersView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number)
            .text = "< 1"
        ageHolder.numbersView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number)
            .text = "1"
        ageHolder.numbersView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number)
            .text = "2"
        ageHolder.numbersView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number)
            .text = "3"
        ageHolder.numbersView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number)
            .text = "4"
        ageHolder.numbersView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number)
            .text = "5"
        ageHolder.numbersView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number)
            .text = "6"
        ageHolder.numbersView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number)
            .text = "7"
        ageHolder.numbersView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number)
            .text = "8"
        ageHolder.numbersView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number)
            .text = "9"
        ageHolder.numbersView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number)
            .text = "10"
        // These labels live in numbersView, which clearItemTexts never touches, so the reset that
        // follows leaves them in place.
        ageHolder.numbersView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number)
            .text = "11"


        // The reset runs after the labels and before the when. This means a holder bound again
        // starts with no highlight and no caption before the stored choice is applied.
        resetItemColors(ageHolder) // Reset all item colors
        clearItemTexts(ageHolder)  // Clear all item texts


            // selectedItem is converted with toInt() before matching. A null list, a null entry or
            // a null selectedItem gives null, and null falls through to else.
            when (BookingState.hotelRooms[roomIndex].ageOfChildList?.get(
                position)?.selectedItem?.toInt()) {
                // 0 marks the cell labelled < 1 and puts the caption in slot item0.
                0 -> {
                    highlightAge(
                        ageHolder.numbersView.findViewById(R.id.item0),
                        ageHolder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.textView_age_number),
                        ageHolder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.img)
                    )
                    showAgeText(
                        childNumber,
                        ageHolder.numbersTextView.findViewById<View>(R.id.item0)
                            .findViewById(R.id.textView_age_number)
                    )
                }

                // Each numbered branch marks the cell with the same index and shows the caption in
                // the caption slot with the same id. For example, 1 uses item1 in both views.
                1 -> {
                    highlightAge(
                        ageHolder.numbersView.findViewById(R.id.item1),
                        ageHolder.numbersView.findViewById<View>(R.id.item1).findViewById(R.id.textView_age_number),
                        ageHolder.numbersView.findViewById<View>(R.id.item1).findViewById(R.id.img)
                    )
                    showAgeText(
                        childNumber,
                        ageHolder.numbersTextView.findViewById<View>(R.id.item1)
                            .findViewById(R.id.textView_age_number)
                    )
                }

                2 -> {
                    highlightAge(
                        ageHolder.numbersView.findViewById(R.id.item2),
                        ageHolder.numbersView.findViewById<View>(R.id.item2).findViewById(R.id.textView_age_number),
                        ageHolder.numbersView.findViewById<View>(R.id.item2).findViewById(R.id.img)
                    )
                    showAgeText(
                        childNumber,
                        ageHolder.numbersTextView.findViewById<View>(R.id.item2)
                            .findViewById(R.id.textView_age_number)
                    )
                }

                3 -> {
                    highlightAge(
                        ageHolder.numbersView.findViewById(R.id.item3),
                        ageHolder.numbersView.findViewById<View>(R.id.item3).findViewById(R.id.textView_age_number),
                        ageHolder.numbersView.findViewById<View>(R.id.item3).findViewById(R.id.img)
                    )
                    showAgeText(
                        childNumber,
                        ageHolder.numbersTextView.findViewById<View>(R.id.item3)
                            .findViewById(R.id.textView_age_number)
                    )
                }

                // 4 marks the cell labelled 4, because the label of each cell from 1 to 11 equals
                // its index.
                4 -> {
                    highlightAge(
                        ageHolder.numbersView.findViewById(R.id.item4),
                        ageHolder.numbersView.findViewById<View>(R.id.item4).findViewById(R.id.textView_age_number),
                        ageHolder.numbersView.findViewById<View>(R.id.item4).findViewById(R.id.img)
                    )
                    showAgeText(
                        childNumber,
                        ageHolder.numbersTextView.findViewById<View>(R.id.item4)
                            .findViewById(R.id.textView_age_number)
                    )
                }

                5 -> {
                    highlightAge(
                        ageHolder.numbersView.findViewById(R.id.item5),
                        ageHolder.numbersView.findViewById<View>(R.id.item5).findViewById(R.id.textView_age_number),
                        ageHolder.numbersView.findViewById<View>(R.id.item5).findViewById(R.id.img)
                    )
                    showAgeText(
                        childNumber,
                        ageHolder.numbersTextView.findViewById<View>(R.id.item5)
                            .findViewById(R.id.textView_age_number)
                    )
                }

                6 -> {
                    highlightAge(
                        ageHolder.numbersView.findViewById(R.id.item6),
                        ageHolder.numbersView.findViewById<View>(R.id.item6).findViewById(R.id.textView_age_number),
                        ageHolder.numbersView.findViewById<View>(R.id.item6).findViewById(R.id.img)
                    )
                    showAgeText(
                        childNumber,
                        ageHolder.numbersTextView.findViewById<View>(R.id.item6)
                            .findViewById(R.id.textView_age_number)
                    )
                }

                7 -> {
                    highlightAge(
                        ageHolder.numbersView.findViewById(R.id.item7),
                        ageHolder.numbersView.findViewById<View>(R.id.item7).findViewById(R.id.textView_age_number),
                        ageHolder.numbersView.findViewById<View>(R.id.item7).findViewById(R.id.img)
                    )
                    showAgeText(
                        childNumber,
                        ageHolder.numbersTextView.findViewById<View>(R.id.item7)
                            .findViewById(R.id.textView_age_number)
                    )
                }

                8 -> {
                    highlightAge(
                        ageHolder.numbersView.findViewById(R.id.item8),
                        ageHolder.numbersView.findViewById<View>(R.id.item8).findViewById(R.id.textView_age_number),
                        ageHolder.numbersView.findViewById<View>(R.id.item8).findViewById(R.id.img)
                    )
                    showAgeText(
                        childNumber,
                        ageHolder.numbersTextView.findViewById<View>(R.id.item8)
                            .findViewById(R.id.textView_age_number)
                    )
                }

                9 -> {
                    highlightAge(
                        ageHolder.numbersView.findViewById(R.id.item9),
                        ageHolder.numbersView.findViewById<View>(R.id.item9).findViewById(R.id.textView_age_number),
                        ageHolder.numbersView.findViewById<View>(R.id.item9).findViewById(R.id.img)
                    )
                    showAgeText(
                        childNumber,
                        ageHolder.numbersTextView.findViewById<View>(R.id.item9)
                            .findViewById(R.id.textView_age_number)
                    )
                }

                10 -> {
                    highlightAge(
                        ageHolder.numbersView.findViewById(R.id.item10),
                        ageHolder.numbersView.findViewById<View>(R.id.item10).findViewById(R.id.textView_age_number),
                        ageHolder.numbersView.findViewById<View>(R.id.item10).findViewById(R.id.img)
                    )
                    showAgeText(
                        childNumber,
                        ageHolder.numbersTextView.findViewById<View>(R.id.item10)
                            .findViewById(R.id.textView_age_number)
                    )
                }

                // 11 is the highest index that has a cell.
                11 -> {
                    highlightAge(
                        ageHolder.numbersView.findViewById(R.id.item11),
                        ageHolder.numbersView.findViewById<View>(R.id.item11).findViewById(R.id.textView_age_number),
                        ageHolder.numbersView.findViewById<View>(R.id.item11).findViewById(R.id.img)
                    )
                    showAgeText(
                        childNumber,
                        ageHolder.numbersTextView.findViewById<View>(R.id.item11)
                            .findViewById(R.id.textView_age_number)
                    )
                }

                else -> {
                    // Null, or any value outside 0 to 11 such as 12 or -1, gets the same highlight
                    // as 0. Nothing is written back to BookingState here, so the stored value
                    // stays as it was until the user taps a cell.
                    highlightAge(
                        ageHolder.numbersView.findViewById(R.id.item0),
                        ageHolder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.textView_age_number),
                        ageHolder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.img)
                    )
                        // In this case the caption also goes into the first slot, item0.
                        showAgeText(childNumber,
                            ageHolder.numbersTextView.findViewById<View>(R.id.item0).findViewById(R.id.textView_age_number)
                        )
                }
            }
    }

    /**
     * The count comes from ages, while binding reads BookingState. The room's ageOfChildList
     * therefore needs at least this many entries, or the lookup by position fails.
     */
    override fun getItemCount(): Int {
        return ages.size
    }
    /**
     * Marks one cell as chosen. It gives the cell the accent background, turns its label text
     * white and makes its img visible. The colors are looked up on each call through
     * Resources.getColor, which is called without a theme.
     */
    private fun highlightAge(item: View, ageTextView: TextView, imageview: ImageView) {
        item.setBackgroundColor(context.getResources().getColor(R.color.colorBlueAccent))
        ageTextView.setTextColor(context.getResources().getColor(R.color.colorWhite))
        imageview.setVisibility(View.VISIBLE)

    }

    /**
     * Writes the caption into one slot of numbersTextView and makes that slot visible. Callers
     * hide every slot first through clearItemTexts, so afterward only this one caption shows.
     */
    private fun showAgeText(childNumber: String, item: TextView) {
        item.setText(childNumber)
        item.setVisibility(View.VISIBLE)
    }
    /**
     * Reverses highlightAge. The cell gets a white background, the label goes back to colorText,
     * and the img is set to GONE so it takes no layout space.
     */
    private fun unhighlightAge(item: View, ageTextView: TextView, imageview: ImageView) {
        item.setBackgroundColor(context.getResources().getColor(R.color.colorWhite))
        ageTextView.setTextColor(context.getResources().getColor(R.color.colorText))
        imageview.setVisibility(View.GONE)
    }
    /**
     * Runs unhighlightAge on all twelve cells of numbersView, item0 through item11. This list must
     * cover every id that highlightAge can mark, or a cell chosen earlier would stay highlighted.
     */
    private fun resetItemColors(ageHolder: AgeViewHolder) {
        unhighlightAge(
            ageHolder.numbersView.findViewById(R.id.item0),
            ageHolder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.textView_age_number),
            ageHolder.numbersView.findViewById<View>(R.id.item0).findViewById(R.id.img)
        )
        unhighlightAge(
            ageHolder.numbersView.findViewById(R.id.item1),
            ageHolder.numbersView.findViewById<View>(R.id.item1).findViewById(R.id.textView_age_number),
            ageHolder.numbersView.findViewById<View>(R.id.item1).findViewById(R.id.img)
        )
        unhighlightAge(
            ageHolder.numbersView.findViewById(R.id.item2),
            ageHolder.numbersView.findViewById<View>(R.id.item2).findViewById(R.id.textView_age_number),
            ageHolder.numbersView.findViewById<View>(R.id.item2).findViewById(R.id.img)
        )
        unhighlightAge(
            ageHolder.numbersView.findViewById(R.id.item3),
            ageHolder.numbersView.findViewById<View>(R.id.item3).findViewById(R.id.textView_age_number),
            ageHolder.numbersView.findViewById<View>(R.id.item3).findViewById(R.id.img)
        )
        unhighlightAge(
            ageHolder.numbersView.findViewById(R.id.item4),
            ageHolder.numbersView.findViewById<View>(R.id.item4).findViewById(R.id.textView_age_number),
            ageHolder.numbersView.findViewById<View>(R.id.item4).findViewById(R.id.img)
        )
        unhighlightAge(
            ageHolder.numbersView.findViewById(R.id.item5),
            ageHolder.numbersView.findViewById<View>(R.id.item5).findViewById(R.id.textView_age_number),
            ageHolder.numbersView.findViewById<View>(R.id.item5).findViewById(R.id.img)
        )
        unhighlightAge(
            ageHolder.numbersView.findViewById(R.id.item6),
            ageHolder.numbersView.findViewById<View>(R.id.item6).findViewById(R.id.textView_age_number),
            ageHolder.numbersView.findViewById<View>(R.id.item6).findViewById(R.id.img)
        )
        unhighlightAge(
            ageHolder.numbersView.findViewById(R.id.item7),
            ageHolder.numbersView.findViewById<View>(R.id.item7).findViewById(R.id.textView_age_number),
            ageHolder.numbersView.findViewById<View>(R.id.item7).findViewById(R.id.img)
        )
        unhighlightAge(
            ageHolder.numbersView.findViewById(R.id.item8),
            ageHolder.numbersView.findViewById<View>(R.id.item8).findViewById(R.id.textView_age_number),
            ageHolder.numbersView.findViewById<View>(R.id.item8).findViewById(R.id.img)
        )
        unhighlightAge(
            ageHolder.numbersView.findViewById(R.id.item9),
            ageHolder.numbersView.findViewById<View>(R.id.item9).findViewById(R.id.textView_age_number),
            ageHolder.numbersView.findViewById<View>(R.id.item9).findViewById(R.id.img)
        )
        unhighlightAge(
            ageHolder.numbersView.findViewById(R.id.item10),
            ageHolder.numbersView.findViewById<View>(R.id.item10).findViewById(R.id.textView_age_number),
            ageHolder.numbersView.findViewById<View>(R.id.item10).findViewById(R.id.img)
        )
        unhighlightAge(
            ageHolder.numbersView.findViewById(R.id.item11),
            ageHolder.numbersView.findViewById<View>(R.id.item11).findViewById(R.id.textView_age_number),
            ageHolder.numbersView.findViewById<View>(R.id.item11).findViewById(R.id.img)
        )
    }
    /**
     * Blanks and hides the caption slot for all twelve ids in numbersTextView. It does not touch
     * numbersView, so the age labels and cell colors are left as they are.
     */
    private fun clearItemTexts(ageHolder: AgeViewHolder) {
        ageHolder.numbersTextView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number)
            .text = ""
        ageHolder.numbersTextView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number)
            .text = ""
        ageHolder.numbersTextView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number)
            .text = ""
        ageHolder.numbersTextView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number)
            .text = ""
        ageHolder.numbersTextView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number)
            .text = ""
        ageHolder.numbersTextView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number)
            .text = ""
        ageHolder.numbersTextView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number)
            .text = ""
        ageHolder.numbersTextView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number)
            .text = ""
        ageHolder.numbersTextView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number)
            .text = ""
        ageHolder.numbersTextView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number)
            .text = ""
        ageHolder.numbersTextView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number)
            .text = ""
        ageHolder.numbersTextView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number)
            .text = ""
        // Setting the slots to GONE after blanking them means the empty slots take no layout space
        // until showAgeText makes one VISIBLE again.
        ageHolder.numbersTextView.findViewById<View>(R.id.item0).findViewById<TextView>(R.id.textView_age_number)
            .setVisibility(View.GONE)
        ageHolder.numbersTextView.findViewById<View>(R.id.item1).findViewById<TextView>(R.id.textView_age_number)
            .setVisibility(View.GONE)
        ageHolder.numbersTextView.findViewById<View>(R.id.item2).findViewById<TextView>(R.id.textView_age_number)
            .setVisibility(View.GONE)
        ageHolder.numbersTextView.findViewById<View>(R.id.item3).findViewById<TextView>(R.id.textView_age_number)
            .setVisibility(View.GONE)
        ageHolder.numbersTextView.findViewById<View>(R.id.item4).findViewById<TextView>(R.id.textView_age_number)
            .setVisibility(View.GONE)
        ageHolder.numbersTextView.findViewById<View>(R.id.item5).findViewById<TextView>(R.id.textView_age_number)
            .setVisibility(View.GONE)
        ageHolder.numbersTextView.findViewById<View>(R.id.item6).findViewById<TextView>(R.id.textView_age_number)
            .setVisibility(View.GONE)
        ageHolder.numbersTextView.findViewById<View>(R.id.item7).findViewById<TextView>(R.id.textView_age_number)
            .setVisibility(View.GONE)
        ageHolder.numbersTextView.findViewById<View>(R.id.item8).findViewById<TextView>(R.id.textView_age_number)
            .setVisibility(View.GONE)
        ageHolder.numbersTextView.findViewById<View>(R.id.item9).findViewById<TextView>(R.id.textView_age_number)
            .setVisibility(View.GONE)
        ageHolder.numbersTextView.findViewById<View>(R.id.item10).findViewById<TextView>(R.id.textView_age_number)
            .setVisibility(View.GONE)
        ageHolder.numbersTextView.findViewById<View>(R.id.item11).findViewById<TextView>(R.id.textView_age_number)
            .setVisibility(View.GONE)
    }

    /**
     * Using the position as the view type gives each row its own type. RecyclerView then reuses a
     * pooled holder only for that same position, so holders are never shared between different
     * children.
     */
    override fun getItemViewType(position: Int): Int {

        return position
    }

    interface AgeSelectionListener {
    }

    /**
     * Ids equal positions. RecyclerView uses them only when stable ids are enabled, and they
     * identify a row by its slot, not by the child entry in that slot.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Holds the views of one item_age_of_child row. Every lookup the adapter makes goes through
     * numbersView or numbersTextView, both of which share the item0 to item11 ids.
     */
    class AgeViewHolder : RecyclerView.ViewHolder {
        /**
         * Grid of age cells. Each cell holds a textView_age_number label and an img marker.
         */
        var numbersView: View
        /**
         * Caption strip with the same item ids. Here each textView_age_number slot holds the
         * age_of_child caption.
         */
        var numbersTextView: View
        var numberRoot: View
        var numberTextRoot: View
        /**
         * The child with id items inside numbersView.
         */
        var numbersItems: ConstraintLayout
        /**
         * The child with id items inside numbersTextView.
         */
        var numbersTextItems: ConstraintLayout


        /**
         * Every field is assigned before the constructor ends, as the non-null var declarations
         * require.
         */
        constructor(itemView: View) : super(itemView) {

            // These four inflations create views that are not attached to itemView. The next lines
            // give numbersView, numbersTextView and both items fields new values.
            numbersView = LayoutInflater.from(itemView.context).inflate(R.layout.ages_number, null, false)
            numbersTextView =
                LayoutInflater.from(itemView.context).inflate(R.layout.ages_number_text, null, false)
            numberRoot =
                LayoutInflater.from(itemView.context).inflate(R.layout.item_age_number, null, false)
            numberTextRoot =
                LayoutInflater.from(itemView.context).inflate(R.layout.item_age_number_text, null, false)
            numbersItems = numbersView.findViewById(R.id.items)
            numbersTextItems = numbersTextView.findViewById(R.id.items)

            // From here on, the fields point into the row itself, and these are the views the
            // adapter labels, colors and listens on.
            numbersView = itemView.findViewById(R.id.numbers)
            numbersTextView = itemView.findViewById(R.id.numbers_text)
            numbersItems = numbersView.findViewById(R.id.items)
            numbersTextItems = numbersTextView.findViewById(R.id.items)

            // numberRoot and numberTextRoot are looked up by their root ids in the separately
            // inflated layouts above, not in itemView.
            numberRoot = numberRoot.findViewById(R.id.number_root)
            numberTextRoot = numberTextRoot.findViewById(R.id.text_root)

        }
    }

}
