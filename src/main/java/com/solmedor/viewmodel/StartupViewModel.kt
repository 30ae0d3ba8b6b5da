package com.solmedor.viewmodel

import androidx.lifecycle.aa
import com.solmedor.data.model.splash.startup.StartupResponse
import com.solmedor.data.repository.StartupRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

/**
 * Has no request method; StartupResponseHandler and StartupErrorHandler fill these holders and
 * clear loading.
 */
class StartupViewModel @Inject constructor(val repository: StartupRepository) {

    var tag = StartupViewModel::class.java.name

    val startupResult = aa<StartupResponse?>()
    val startupState = aa<ApiResource<Any>>()
    val loading = aa<Boolean>()


}
