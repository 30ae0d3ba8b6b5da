/*
 * Holds an injected StringPreferenceStore and exposes it to callers.
 */
package com.solmedor.data.repository

import com.solmedor.data.resource.preferences.StringPreferenceStore
import javax.inject.Inject

class ResourceRepository @Inject constructor(
    val store: StringPreferenceStore
)
