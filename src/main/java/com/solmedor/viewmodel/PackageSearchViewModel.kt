/*
 * Holds package search results and, on its own, the cancellation rules for a chosen room. Searches
 * use inline lambdas. Rule fetches run in a Main-dispatcher coroutine and report through the
 * CancellationRules callback classes.
 */
package com.solmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmedor.data.model.packages.CancellationRuleItem
import com.solmedor.data.model.pkg.result.api.PackageSearchRequest
import com.solmedor.data.model.pkg.result.api.PackageSearchResponse
import com.solmedor.data.repository.ApiRepository
import com.solmedor.data.repository.PackageSearchRepository
import com.solmedor.util.api.ApiResource
import java.util.ArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap
import javax.inject.Inject

class PackageSearchViewModel @Inject constructor(
    private val repository: PackageSearchRepository,
    val commonRepository: ApiRepository
) {
    private var tag: String = PackageSearchViewModel::class.java.name

    val searchResult = MutableLiveData<PackageSearchResponse>()
    val searchError = MutableLiveData<ApiResource<Any>>()
    val loading = MutableLiveData<Boolean>()

    /**
     * The rule fetch has its own loading and error fields, so it never clears or overwrites the
     * search spinner or searchError.
     */
    val cancellationRules = MutableLiveData<HashMap<String, ArrayList<CancellationRuleItem>>>()
    val cancellationError = MutableLiveData<ApiResource<Any>>()
    val cancellationLoading = MutableLiveData<Boolean>()


    fun searchPackages(request: PackageSearchRequest) {
        loading.value = true
        // These lambdas use setValue, so the repository has to invoke them on the main thread.
        repository.searchPackages(
            packageSearchRequest = request,
            onSuccess = {
                loading.value = false
                searchResult.value = it
            },
            onError = {
                loading.value = false
                searchError.value = it
            }
        )
    }

    /**
     * Runs on the main thread, so the CancellationRules callbacks may set their values directly.
     */
    fun fetchCancellationRules(searchKey: String, roomNoProwRoomType: String) {
        cancellationLoading.value = true
        // The error callback is given to the handler installed on the launch below, not passed to
        // fetchCancellationRules.
        val handler = ApiRepository.ExceptionHandler(CoroutineExceptionHandler, CancellationRulesErrorCallback(this), commonRepository)
        // Each call creates a new scope, so this view model keeps no handle to cancel an earlier
        // fetch.
        CoroutineScope(Dispatchers.Main).launch(handler) {
            with(commonRepository) {
                // Inside with(commonRepository), this means the repository, so the qualified
                // this@PackageSearchViewModel is needed to give the callback the view model.
                fetchCancellationRules(searchKey, roomNoProwRoomType, CancellationRulesSuccessCallback(this@PackageSearchViewModel))
            }
        }
    }
}
