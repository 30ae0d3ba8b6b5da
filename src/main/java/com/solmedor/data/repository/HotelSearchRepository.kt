/*
 * Exposes paged hotel search results as LiveData. pagedSearch builds a Pager whose pages come from
 * HotelPagingSource, created from the repository's api, the search request and the result
 * fragment.
 */
package com.solmedor.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.solmedor.data.dataSource.HotelPagingSource
import com.solmedor.data.model.hotel.result.HotelResultItem
import com.solmedor.data.model.hotel.result.HotelSearchRequest
import com.solmedor.data.resource.api.Api
import com.solmedor.view.fragment.hotel.HotelResultFragment
import javax.inject.Inject

class HotelSearchRepository @Inject constructor(private val api: Api) {
    private val className = HotelSearchRepository::class.java.name
    companion object {
        @JvmStatic
        fun pagedSearch(
            repo: HotelSearchRepository,
            request: HotelSearchRequest,
            fragment: HotelResultFragment
        ): LiveData<PagingData<HotelResultItem>> {
            // Load sizes are hints passed to the source, here one item per load. maxSize 100 must
            // be at least pageSize plus twice the prefetch distance, which defaults to pageSize: 1
            // + 2 × 1 = 3.
            val pagingConfig = PagingConfig(
                pageSize = 1,
                enablePlaceholders = false,
                initialLoadSize = 1,
                maxSize = 100
            )
            val pager = Pager(
                config = pagingConfig,
                pagingSourceFactory = { HotelPagingSource(repo.api, request, fragment) }
            )

            // The flow is collected only while the LiveData has active observers.
            return pager.flow.asLiveData()
        }
    }
}
