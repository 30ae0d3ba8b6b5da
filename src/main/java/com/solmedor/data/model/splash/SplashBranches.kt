/*
 * Keeps one app-wide, mutable list of branches in a singleton object.
 */
package com.solmedor.data.model.splash

import com.solmedor.model.startup.Branche

object SplashBranches {
    @JvmStatic
    var branches: ArrayList<Branche> = ArrayList()
    private var label: String = ""
}
