/*
 * Assigns the three view-model properties of a BaseActivity from outside the class. Each call sets
 * one lateinit field and must run before that field is first read, or the read throws.
 */
package com.solmedor.base

import com.solmedor.viewmodel.ConfigViewModel
import com.solmedor.viewmodel.PreferencesViewModel
import com.solmedor.viewmodel.ValidationHelper

object ActivityBinder {

    @JvmStatic
    fun bindLocalViewModel(activity: BaseActivity, viewModel: ValidationHelper) {
        activity.localViewModel = viewModel
    }

    @JvmStatic
    fun bindSessionViewModel(activity: BaseActivity, viewModel: ConfigViewModel) {
        activity.sessionViewModel = viewModel
    }

    @JvmStatic
    fun bindAppViewModel(activity: BaseActivity, viewModel: PreferencesViewModel) {
        activity.appViewModel = viewModel
    }
}
