/*
 * Process-wide singleton holding the current home graph fragment, which stays HOME until
 * setCurrentGraphFragment replaces it.
 */
package com.solmedor.data.model.home

import com.solmedor.data.model.enums.BottomBarItem
import com.solmedor.data.model.enums.CurrentHomeGraphFragment

object HomeGraphState {
     private var bottomBarItem = BottomBarItem.HOME
     private var currentGraphFragment = CurrentHomeGraphFragment.HOME
    fun setCurrentGraphFragment(fragment: CurrentHomeGraphFragment) {
        currentGraphFragment = fragment
    }

}
