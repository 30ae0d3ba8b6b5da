/*
 * Shows one row per entry of PassengerRegistry.passengers, with its age range text and passenger
 * count, and forwards taps to listener. A tap on the name view reports an add and a tap on the
 * delete view reports a removal. Each report carries the row position and the count TextView, so
 * the listener can change the registry and update the shown count itself.
 */
package com.solmedor.adapter.insurance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmedor.R
import com.solmedor.data.model.insurance.PassengerRegistry

/**
 * Rows come from the shared PassengerRegistry.passengers, not from a list owned here. Code that changes it
 * must notify this adapter.
 */
class PassengerAdapter() :
    RecyclerView.Adapter<PassengerAdapter.PassengerViewHolder>() {

    private var tag = PassengerAdapter::class.java.name
    /**
     * Must be set before the first tap, because both click handlers call it directly.
     */
    lateinit var listener: PassengerListener

    interface PassengerListener {
        fun onPassengerAction(position: Int, isAdd: Boolean, textView: TextView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.passanger_item_view, parent, false)
        return PassengerViewHolder(itemView)
    }

    /**
     * Click handlers are set again on each bind. They read bindingAdapterPosition when tapped
     * rather than the position given here, so they follow the row if it moves.
     */
    override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) {
        holder.birthdayView.text = PassengerRegistry.passengers[position].ageRangeText
        holder.countView.text = PassengerRegistry.passengers[position].numberPassenger.toString()
        holder.nameView.setOnClickListener {
            listener.onPassengerAction(
                holder.bindingAdapterPosition,
                true,
                holder.countView
            )
        }
        holder.deleteButton.setOnClickListener {
            listener.onPassengerAction(
                holder.bindingAdapterPosition,
                false,
                holder.countView
            )
        }

    }

    override fun getItemCount(): Int {
        return PassengerRegistry.passengers.size
    }

    inner class PassengerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val nameView = itemView.findViewById<TextView>(R.id.textView_insuranceName)
        val birthdayView = itemView.findViewById<TextView>(R.id.textView_birthdayTitle)
        val countView = itemView.findViewById<TextView>(R.id.textView_insuranceCount)
        val deleteButton = itemView.findViewById<View>(R.id.imageView_delete)

    }

}
