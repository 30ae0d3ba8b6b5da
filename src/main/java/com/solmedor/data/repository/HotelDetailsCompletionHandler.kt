/*
 * Completion callback: a non-null throwable is mapped by the repository's current errorMapper and
 * passed to onError, while null (normal completion) is ignored.
 */
package com.solmedor.data.repository

import com.solmedor.util.api.ApiResource

class HotelDetailsCompletionHandler(
    private val onError: (ApiResource<Any>) -> Unit,
    private val repository: HotelDetailsRepository
) :
    (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            onError(repository.errorMapper.fromThrowable(throwable))
        }
    }
}
