/*
 * A callback pair: the language dialog reports a radio id to onPrimarySelected and the branch
 * dialog reports one to onSecondarySelected.
 */
package com.solmedor.view.dialog

interface SelectionListener {
    fun onPrimarySelected(resid: Int)
    fun onSecondarySelected(resid: Int)
}
