package com.solmedor.view.fragment.common

import android.os.Bundle
import androidx.fragment.app.Fragment

// Arguments used for the navigation args; fails when the fragment has none.
val Fragment.navArguments: Bundle
    get() = arguments ?: throw IllegalStateException("Fragment $this has null arguments")
