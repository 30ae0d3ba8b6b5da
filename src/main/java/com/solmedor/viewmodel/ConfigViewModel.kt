/*
 * Injectable holder for a ResourceRepository; it declares no state or methods.
 */
package com.solmedor.viewmodel

import com.solmedor.data.repository.ResourceRepository
import javax.inject.Inject

class ConfigViewModel @Inject constructor(val repository: ResourceRepository) {

}
