/*
 * Android ViewModel for hotel results. loadResults builds a paged LiveData from the repository
 * once and caches it in viewModelScope. Page number and filter are plain LiveData holders set from
 * the screen.
 */
package com.solmedor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.solmedor.data.model.hotel.filter.HotelFilter
import com.solmedor.data.model.hotel.result.HotelResultItem
import com.solmedor.data.model.hotel.result.HotelSearchRequest
import com.solmedor.data.repository.HotelSearchRepository
import com.solmedor.view.fragment.hotel.HotelResultFragment
import javax.inject.Inject

/**
 * Holds the paged hotel search results, the current page number and the selected filter
 */
class HotelResultViewModel @Inject constructor(
    private val repository: HotelSearchRepository,
) : ViewModel() {
    private var tag: String = HotelResultViewModel::class.java.name

    /**
     * Null until the first loadResults call, then it holds the cached stream for the rest of this
     * view model's life.
     */
    var pagingData: LiveData<PagingData<HotelResultItem>>? = null

    val pageNumber = MutableLiveData<Int?>()

    var filter = MutableLiveData<HotelFilter>()

    // Results are created once and then reused from the cache
    fun loadResults(
        searchRequest: HotelSearchRequest,
        fragment: HotelResultFragment,
    ): LiveData<PagingData<HotelResultItem>> {
        val currentResult = pagingData
        // searchRequest and fragment count only on the first call; later calls return this stream,
        // even for a different request.
        if (currentResult != null) {
            return currentResult
        }

        val newResult = HotelSearchRepository.pagedSearch(repository, searchRequest, fragment)
        // cachedIn keeps the loaded pages in viewModelScope, so an observer that subscribes again,
        // such as after a rotation, reuses them instead of reloading.
        pagingData = newResult.cachedIn(viewModelScope)
        return pagingData as LiveData<PagingData<HotelResultItem>>

    }

    //Set page number
    fun setPageNumber(page: Int?) {
        // Uses setValue, so it must be called on the main thread; null is allowed and is stored as
        // given.
        pageNumber.value = page
    }

    fun setFilter(filter: HotelFilter) {
        this.filter.value = filter
    }
}
