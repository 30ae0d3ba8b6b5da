/*
 * Function object that maps throwables to ApiResource values for a callback.
 */
package com.solmedor.data.repository

import com.solmedor.util.api.ApiResource

class TrainErrorHandler(
    private val callback: (ApiResource<Any>) -> Unit,
    private val repository: TrainRepository
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        // A null throwable is dropped, and the callback is not called.
        throwable?.let { callback(repository.errorMapper.fromThrowable(it)) }
    }
}
