/*
 * Assigns the two view-model properties of a BaseFragment from outside the class. Each must be set
 * before the fragment first reads it.
 */
package com.solmedor.base

import com.solmedor.viewmodel.PreferencesViewModel
import com.solmedor.viewmodel.ValidationHelper

object FragmentBinder {

    @JvmStatic
    fun bindLocalViewModel(fragment: BaseFragment, viewModel: ValidationHelper) {
        fragment.localViewModel = viewModel
    }

    @JvmStatic
    fun bindAppViewModel(fragment: BaseFragment, viewModel: PreferencesViewModel) {
        fragment.appViewModel = viewModel
    }
}
