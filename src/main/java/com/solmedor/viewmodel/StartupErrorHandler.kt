/*
 * Error path for StartupViewModel.startup: logs under the view model's tag, clears loading and
 * posts the ApiResource to startupState.
 */
package com.solmedor.viewmodel

import android.util.Log
import com.solmedor.util.api.ApiResource

class StartupErrorHandler(private val viewModel: StartupViewModel) : (ApiResource<Any>) -> Unit {
    override fun invoke(resource: ApiResource<Any>) {

        Log.e(viewModel.tag, "startup: 1233")
        viewModel.loading.postValue(false)
        viewModel.startupState.postValue(resource)
    }
}
