/*
 * Callback that receives a tapped slider page's index and the slider's URL list.
 */
package com.solmedor.adapter2

interface SliderClickListener {
    fun onImageSelected(position : Int , images : ArrayList<String>)
}
