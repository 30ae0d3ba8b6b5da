package com.solmedor.data.repository

import com.solmedor.data.model.common.PassengerItem
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Gson TypeToken helper for deserializing lists of [PassengerItem].
 * Extends TypeToken to capture the generic type at runtime via reflection,
 * allowing Gson to preserve ArrayList<PassengerItem> type information
 * through type erasure.
 */
class PassengerListToken : TypeToken<ArrayList<PassengerItem>>()
