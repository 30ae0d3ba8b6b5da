/*
 * A three-item bottom navigation bar that inflates its own layout and reads colours, a cursor
 * drawable and a starting item from XML attributes. It marks one item active by tinting that
 * item's icon text and showing its cursor. A tap first repaints through highlightItem, then
 * selectItem stores the item and notifies the registered listener. Calling highlightItem alone
 * only repaints. Init loads the colours before the first highlight, because highlightItem does
 * nothing while either colour is null.
 */
package com.solmedor.view.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solmedor.R
import com.solmedor.data.model.enums.BottomBarItem

class CustomBottomBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val inflater: LayoutInflater
    /**
     * With attachToRoot true, inflate returns the root passed in, so this is the bar itself, and
     * lookups through it or through findViewById reach the same views.
     */
    private val inflatedView: View
    /**
     * Changes only in init or through selectItem on a tap; calling highlightItem from outside
     * repaints without updating it.
     */
    var selectedItem: BottomBarItem = BottomBarItem.HOME
        private set
    private var activeColor: Int? = null
    private var inactiveColor: Int? = null
    private var cursorDrawable: Drawable?
    private var listener: OnBottomBarItemListener? = null

    interface OnBottomBarItemListener {
        fun onItemSelected(item: BottomBarItem)
    }

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflatedView = inflater.inflate(R.layout.custom_bottombar, this, true)

        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomBottomBar)
        // Attribute 3 is read as an ordinal into BottomBarItem and defaults to 1, the second
        // constant. A value outside the enum's range throws during inflation.
        selectedItem = BottomBarItem.values()[a.getInt(3, 1)]
        activeColor = ContextCompat.getColor(context, a.getResourceId(1, R.color.colorPrimary))
        inactiveColor = ContextCompat.getColor(context, a.getResourceId(2, R.color.colorLine))
        cursorDrawable = ContextCompat.getDrawable(context, a.getResourceId(0, R.drawable.background_bottombar_cursor))
        // All three cursors get the same background; highlightItem later only toggles which one is
        // visible.
        inflatedView.findViewById<View>(R.id.view_profileCursor).background = cursorDrawable
        inflatedView.findViewById<View>(R.id.view_homeCursor).background = cursorDrawable
        inflatedView.findViewById<View>(R.id.view_settingsCursor).background = cursorDrawable
        // Runs after the colours are loaded, otherwise its null guard would return and no item
        // would start highlighted.
        highlightItem(selectedItem)
        inflatedView.findViewById<View>(R.id.view_profile).setOnClickListener {
            highlightItem(BottomBarItem.PROFILE)
            selectItem(BottomBarItem.PROFILE)
        }
        inflatedView.findViewById<View>(R.id.view_home).setOnClickListener {
            highlightItem(BottomBarItem.HOME)
            selectItem(BottomBarItem.HOME)
        }
        inflatedView.findViewById<View>(R.id.view_settings).setOnClickListener {
            highlightItem(BottomBarItem.SETTINGS)
            selectItem(BottomBarItem.SETTINGS)
        }
        a.recycle()
    }

    fun highlightItem(item: BottomBarItem) {
        // Returns without repainting while either colour is null.
        activeColor ?: return; inactiveColor ?: return
        // Each branch sets one icon to the active colour and the other two to the inactive colour,
        // and shows only that item's cursor. Constants not listed fall to the empty branch and
        // leave the bar as it was.
        when (item) {
            BottomBarItem.PROFILE -> {
                inflatedView.findViewById<TextView>(R.id.textViewIcon_profile).setTextColor(activeColor!!)
                inflatedView.findViewById<TextView>(R.id.textViewIcon_home).setTextColor(inactiveColor!!)
                inflatedView.findViewById<TextView>(R.id.textViewIcon_settings).setTextColor(inactiveColor!!)
                findViewById<View>(R.id.view_profileCursor).visibility = View.VISIBLE
                findViewById<View>(R.id.view_homeCursor).visibility = View.INVISIBLE
                findViewById<View>(R.id.view_settingsCursor).visibility = View.INVISIBLE
            }
            BottomBarItem.HOME -> {
                inflatedView.findViewById<TextView>(R.id.textViewIcon_profile).setTextColor(inactiveColor!!)
                inflatedView.findViewById<TextView>(R.id.textViewIcon_home).setTextColor(activeColor!!)
                inflatedView.findViewById<TextView>(R.id.textViewIcon_settings).setTextColor(inactiveColor!!)
                findViewById<View>(R.id.view_profileCursor).visibility = View.INVISIBLE
                findViewById<View>(R.id.view_homeCursor).visibility = View.VISIBLE
                findViewById<View>(R.id.view_settingsCursor).visibility = View.INVISIBLE
            }
            BottomBarItem.SETTINGS -> {
                inflatedView.findViewById<TextView>(R.id.textViewIcon_profile).setTextColor(inactiveColor!!)
                inflatedView.findViewById<TextView>(R.id.textViewIcon_home).setTextColor(inactiveColor!!)
                inflatedView.findViewById<TextView>(R.id.textViewIcon_settings).setTextColor(activeColor!!)
                findViewById<View>(R.id.view_profileCursor).visibility = View.INVISIBLE
                findViewById<View>(R.id.view_homeCursor).visibility = View.INVISIBLE
                findViewById<View>(R.id.view_settingsCursor).visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Fires the listener on every tap, including a tap on the item already selected.
     */
    private fun selectItem(item: BottomBarItem) {
        selectedItem = item
        listener?.onItemSelected(item)
    }

    /**
     * Replaces any earlier listener; taps before this call update selectedItem but notify no one.
     */
    fun setBottomBarListener(listener: OnBottomBarItemListener) {
        this.listener = listener
    }
}
