/*
 * Lists countries inside a picker dialog and, on a tap, writes the chosen phone code into the
 * fragment reached through that dialog. onBindViewHolder fills each row from items and gives it a
 * click listener that passes the holder to onItemClicked. onItemClicked looks the item up again by
 * adapter position, closes the dialog and updates the fragment's binding, reviewBook and user
 * fields, so this adapter shares state with that fragment.
 */
package com.solmedor.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.data.model.reviewbook.Country
import com.solmedor.view.dialog.country.CountryCodeDialog
import com.solmedor.view.fragment.common.ReviewAndBookFragment

class CountryCodeAdapter(
    private val dialog: CountryCodeDialog,
    private val  items: ArrayList<Country>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TAG = CountryCodeAdapter::class.java.name
    private var flagBase = 0x1F1E6 // Unicode regional indicator symbol 'A'
    private var letterBase = 'A'.toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.item_country_code,
            parent,
            false
        )
        return CountryCodeHolder(root)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CountryCodeHolder
        // The flag is followed by a zero-width space and a normal space before the view gets it.
        holder.flagText.text=Country.flagOf(items[position]) + "\u200b "
        holder.codeText.text="+${items[position].phoneCode}"
        holder.nameText.text=items[position].name
        holder.itemView.setOnClickListener {
            onItemClicked(holder)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun onItemClicked(holder: CountryCodeHolder) {
        // The position is read when the tap happens, so the tap maps to the item the row currently
        // shows.
        val item=items[holder.adapterPosition]
        dialog.dialog?.dismiss()
        val f=dialog.fragment
        // The dialog closes on every tap, but a null or empty phone code leaves the fragment
        // untouched. Example: code "1-684" keeps only its digits and stores countryCode "+1684".
        if(!item.phoneCode.isNullOrEmpty()) {
            f.binding.contactInfo.errorText.setText(ReviewAndBookFragment.formatPhoneNumber(item.phoneCode!!))
            f.reviewBook=item
            f.binding.contactInfo.hintText.text = Country.flagOf(item) + "\u200b "
            f.user.countryCode="+${item.phoneCode!!.filter { it.isDigit() }}"
        }
    }

    class CountryCodeHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val codeText: TextView = view.findViewById(R.id.textView_country_code)
        val nameText: TextView = view.findViewById(R.id.textView_country_name)
        val flagText: TextView = view.findViewById(R.id.textView_country_flag)
    }



}
