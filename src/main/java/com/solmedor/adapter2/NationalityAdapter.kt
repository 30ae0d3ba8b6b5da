/*
 * Fills the list inside NationalityDialog, where each row shows a nationality's text and carries
 * its value as the TextView tag. A tap hands the chosen Nationality and the passenger form binding
 * given at construction back to the dialog, which applies the choice.
 */
package com.solmedor.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.binding.PassengerFormBindingBase
import com.solmedor.data.model.reviewbook.Nationality
import com.solmedor.view.dialog.country.NationalityDialog

/**
 * The constructor's position is stored separately, and onBindViewHolder's own position parameter
 * shadows it there.
 */
class NationalityAdapter(private val dialog: NationalityDialog , private val nationalities: ArrayList<Nationality> , private val position: Int , private val binding : PassengerFormBindingBase) : RecyclerView.Adapter<NationalityAdapter.NationalityViewHolder>() {

    private val tag = NationalityAdapter::class.java.name


    private var asciiBase = 'A'.toInt()
    private var flagBase = 0x1F1E6

    class NationalityViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val textView: TextView

        init {
            textView = view.findViewById(R.id.textView_nationality);
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NationalityViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_nationality, parent, false);
        return NationalityViewHolder(view);
    }

    override fun onBindViewHolder(holder: NationalityViewHolder, position: Int) {
        holder.textView.text = nationalities[position].text
        holder.textView.tag = nationalities[position].value
        // The row is looked up again when tapped, so the handler stays correct after the list
        // shifts.
        holder.itemView.setOnClickListener {
            onNationalityClick(holder , it)
        }
    }

    private fun onNationalityClick(
        holder: NationalityViewHolder,
        it: View?
    ) {
        // The item is read from adapterPosition at tap time rather than from the position captured
        // during binding.
        dialog.onNationalityClick(
            nationality = nationalities[holder.adapterPosition],
            binding = binding
        )
    }


    override fun getItemCount(): Int {
        return nationalities.size
    }


}
