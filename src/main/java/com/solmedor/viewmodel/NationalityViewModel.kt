/*
 * Loads the nationality list through inline lambdas instead of callback classes. The lambdas use
 * postValue, so the repository may call them from a background thread.
 */
package com.solmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.reviewbook.Nationality
import com.solmedor.data.repository.NationalityRepository
import com.solmedor.util.api.ApiResource
import java.util.ArrayList
import javax.inject.Inject

class NationalityViewModel @Inject constructor(
    private val repository: NationalityRepository
) {
    /**
     * Keeps the whole BaseResponse rather than unwrapping its data, so observers read the list
     * from the wrapper.
     */
    val nationalities = MutableLiveData<BaseResponse<ArrayList<Nationality>>>()
    val error = MutableLiveData<ApiResource<Any>>()
    val loading = MutableLiveData<Boolean>()

    fun loadNationalities() {
        // Set again on every call; both callbacks run on an IO thread, so they post.
        loading.value = true
        repository.fetchNationalities(
            onSuccess = {
                loading.postValue(false)
                nationalities.postValue(it)
            },
            onError = {
                loading.postValue(false)
                error.postValue(it)
            }
        )
    }

}
