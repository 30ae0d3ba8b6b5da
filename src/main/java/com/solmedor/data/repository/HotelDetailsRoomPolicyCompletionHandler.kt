/*
 * Completion callback for the room-policy job: a non-null throwable is mapped through the
 * repository's errorMapper and given to onError.
 */
package com.solmedor.data.repository

import com.solmedor.util.api.ApiResource

class HotelDetailsRoomPolicyCompletionHandler(
    private val onError: (ApiResource<Any>) -> Unit,
    private val repository: HotelDetailsRoomPolicyRepository
) :
    (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            onError(repository.errorMapper.fromThrowable(throwable))
        }
    }
}
