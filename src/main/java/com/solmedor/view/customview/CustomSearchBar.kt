/*
 * A search input view that inflates its layout into itself, takes its hint from a styled
 * attribute, and reports the full field text to one optional listener after every edit.
 */
package com.solmedor.view.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solmedor.R
import kotlinx.android.synthetic.main.custom_searchbar.view.*

class CustomSearchBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Because attachToRoot is true, inflate returns this view itself, so rootView and this are the
    // same object.
    private val rootView = inflater.inflate(R.layout.custom_searchbar, this, true)
    private var searchBarListener: SearchBarListener? = null

    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.CustomSearchBar)
        // index 0: hint text resource
        val hint = context.getString(a.getResourceId(0, R.string.empty_string))
        rootView.editText_search.hint = hint
        rootView.editText_search.setHintTextColor(resources.getColor(R.color.colorLine))
        a.recycle()

        // The listener is read when each edit happens, so one set later still gets later edits;
        // edits made while it is null are not reported.
        rootView.editText_search.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                var text = s.toString()
                searchBarListener?.onSearchTextChanged(text)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    // Only one listener is held; a second call replaces the first.
    fun setSearchBarListener(listener: SearchBarListener){
        this.searchBarListener = listener
    }

    interface SearchBarListener{
        fun onSearchTextChanged(searchText: String)
    }
}
