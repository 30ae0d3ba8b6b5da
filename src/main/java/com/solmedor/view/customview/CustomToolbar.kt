/*
 * A toolbar view with title, back, action and clear-all labels whose colors, texts and visibility
 * come from indexed styled attributes read in init. A tap on back is passed to an optional
 * BackClickListener, and setTitle replaces the title text after construction. Each listener setter
 * stores one listener and replaces any earlier one.
 */
package com.solmedor.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.solmedor.R
import kotlinx.android.synthetic.main.custom_toolbar.view.*

class CustomToolbar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : CoordinatorLayout(context, attributeSet) {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val rootView = inflater.inflate(R.layout.custom_toolbar, this, true)

    private var backListener: BackClickListener? = null
    private var titleListener: TitleListener? = null
    private var actionListener: ActionListener? = null

    // Stays empty after init; only setTitle changes it.
    private var title: String

    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.CustomToolbar)
        // This local shadows the title property, so the attribute title is what the view shows,
        // while the property is set to empty at the end of init.
        val title = context.getString(a.getResourceId(10, R.string.empty_string))
        val actionButtonTitle = context.getString(a.getResourceId(1, R.string.empty_string))
        val backButtonTitle = context.getString(a.getResourceId(2, R.string.empty_string))

        // Resource defaults apply when an attribute is unset: colorPrimary for the background and
        // colorWhite for both text colors.
        val backgroundColor = ContextCompat.getColor(context, a.getResourceId(3, R.color.colorPrimary))
        val textColor = ContextCompat.getColor(context, a.getResourceId(9, R.color.colorWhite))
        val actionButtonTextColor = ContextCompat.getColor(context, a.getResourceId(0, R.color.colorWhite))

        // With no attributes set, only the background is shown; the title, action, back and
        // clear-all labels start as GONE.
        val showTitle = a.getBoolean(8, false)
        val showActionButton = a.getBoolean(4, false)
        val showBackButton = a.getBoolean(5, false)
        val showBackground = a.getBoolean(6, true)
        val showClearAllButton = a.getBoolean(7, false)

        rootView.textView_title.setTextColor(textColor)
        rootView.textView_action.setTextColor(actionButtonTextColor)

        rootView.textView_title.visibility = if (showTitle) View.VISIBLE else View.GONE
        rootView.textView_action.visibility =if (showActionButton) View.VISIBLE else View.GONE
        rootView.textView_back.visibility = if (showBackButton) View.VISIBLE else View.GONE
        rootView.textView_clear_all.visibility = if (showClearAllButton) View.VISIBLE else View.GONE
        rootView.coordinatorLayout_root.setBackgroundColor(backgroundColor)
        // The color is applied first, then the whole background is removed when showBackground is
        // false.
        if (!showBackground)
            rootView.coordinatorLayout_root.background = null



        rootView.textView_title.setText(title)
        // If the attribute text equals the empty_string resource, for example when unset, the
        // label text from the layout is kept.
        rootView.textView_back.setText(if (backButtonTitle != resources.getString(R.string.empty_string)) backButtonTitle else rootView.textView_back.text.toString())

        rootView.textView_action.setText(if (actionButtonTitle != resources.getString(R.string.empty_string)) actionButtonTitle else rootView.textView_action.text.toString())

        // Method references give each label a click handler bound to this toolbar instance.
        rootView.textView_back.setOnClickListener(this::handleBackClick)
        rootView.textView_action.setOnClickListener(this::handleActionClick)

        a.recycle()


        // The property starts empty; setTitle stores into it and updates textView_title.
        this.title = ""
    }

    fun setToolbarBackListener(listener: BackClickListener){
        this.backListener = listener
    }
    fun setToolbarTilteListener(listener: TitleListener){
        this.titleListener = listener
    }
    // Keeps the stored property and the visible title text in step.
    fun setTitle(title: String){
        this.title = title
        rootView.textView_title.setText(title)
    }
    fun setToolbarActionListener(listener: ActionListener){
        this.actionListener = listener
    }

    // Does nothing when no back listener has been set.
    private fun handleBackClick(view: View){
        backListener?.onBackClick()
    }
    private fun handleActionClick(view: View){
    }


    // Of the three listener interfaces, only this one declares a method; TitleListener and
    // ActionListener are empty.
    abstract interface BackClickListener{
        fun onBackClick()
    }
    abstract interface TitleListener{}
    abstract interface ActionListener{}
}
