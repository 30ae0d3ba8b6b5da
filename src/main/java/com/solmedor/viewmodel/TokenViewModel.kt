/*
 * Requests a token and exposes the result, the failure and a loading flag. Inline lambdas handle
 * both outcomes with setValue, so the repository must call them on the main thread.
 */
package com.solmedor.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.splash.token.GetTokenRequest
import com.solmedor.data.model.splash.token.GetTokenResponse
import com.solmedor.data.repository.TokenRepository
import com.solmedor.util.api.ApiResource
import javax.inject.Inject

class TokenViewModel @Inject constructor(
    private val repository: TokenRepository
) {

    val tokenResult = MutableLiveData<GetTokenResponse>()
    val error = MutableLiveData<ApiResource<Any>>()
    val loading = MutableLiveData<Boolean>()

    fun requestToken(request: GetTokenRequest) {
        loading.value = true
        repository.fetchToken(
            request = request,
            onSuccess = {
                loading.value = false
                tokenResult.value = it
            },
            onError = {
                Log.e("TAG", "******getToken error: $it")
                loading.value = false
                error.value = it
            }
        )
    }
}
