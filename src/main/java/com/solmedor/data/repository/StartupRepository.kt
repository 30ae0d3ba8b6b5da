/*
 * Exposes the Api and one ErrorMapper as internal members, so StartupCoroutine and
 * StartupExceptionHandler can use them.
 */
package com.solmedor.data.repository

import com.solmedor.data.resource.api.Api
import com.solmedor.util.api.ErrorMapper
import javax.inject.Inject

/**
 * Repository for application startup operations.
 */
class StartupRepository @Inject constructor(
    internal val api: Api
) {

    private val tag = StartupRepository::class.java.name

    internal val errorMapper = ErrorMapper()

}
