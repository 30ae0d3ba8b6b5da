/*
 * Wraps the outcome of an API call as a status, an optional payload, a numeric code and a message.
 * The secondary constructors leave data null, and the one without a code sets it to 0. The Factory
 * functions fix the status and, for some, the code, so callers such as ErrorMapper pick a function
 * instead of building the values by hand. data and code are private and show outside only through
 * toString.
 */
package com.solmedor.util.api

class ApiResource<T>(var status: Status, private var data: T?, private var code: Int, var message: String?) {

    /**
     * Used for results with no payload and no code, such as network and unexpected errors; code
     * becomes 0.
     */
    constructor(status: Status, message: String?) : this(status, null, 0, message)

    constructor(status: Status, code: Int, message: String?) : this(status, null, code, message)

    override fun toString(): String {
        return "ApiResource(status=$status, data=$data, code=$code, message=$message)"
    }

    /**
     * Only some statuses have a Factory function: SUCCESS, UNAUTHENTICATED, NETWORK_ERROR,
     * REFRESH_TOKEN and FOUND are built through the constructors.
     */
    enum class Status {
        SUCCESS,
        BAD_REQUEST,
        UNAUTHENTICATED,
        FORBIDDEN,
        NOT_FOUND,
        UN_PROCESSABLE,
        SERVER_ERROR,
        NETWORK_ERROR,
        TIMEOUT_ERROR,
        UNEXPECTED_ERROR,
        REFRESH_TOKEN,
        TOO_MANY,
        FOUND,
        CANCELED
    }

    companion object Factory {
        /**
         * The only factory that carries a payload; ErrorMapper passes the HTTP message text as
         * data.
         */
        fun <T> badRequest(data: T, code: Int, message: String?) =
            ApiResource(Status.BAD_REQUEST, data, code, message)

        fun <T> forbidden(code: Int, message: String?) =
            ApiResource<T>(Status.FORBIDDEN, code, message)

        fun <T> notFound(code: Int, message: String?) =
            ApiResource<T>(Status.NOT_FOUND, code, message)

        fun <T> unprocessable(code: Int, message: String?) =
            ApiResource<T>(Status.UN_PROCESSABLE, code, message)

        /**
         * Code is fixed at -1, as in canceled and error, so only status tells these results apart.
         */
        fun <T> serverError(message: String?) =
            ApiResource<T>(Status.SERVER_ERROR, -1, message)

        /**
         * The code is always 480, whatever the caller's cause.
         */
        fun <T> timeout(message: String?) =
            ApiResource<T>(Status.TIMEOUT_ERROR, 480, message)

        fun <T> unexpectedError(message: String?) =
            ApiResource<T>(Status.UNEXPECTED_ERROR, message)

        fun <T> tooMany(code: Int, message: String?) =
            ApiResource<T>(Status.TOO_MANY, code, message)

        fun <T> canceled(message: String?) =
            ApiResource<T>(Status.CANCELED, -1, message)

        /** A failed answer reported only by its HTTP status message. */
        fun <T> error(message: String?) =
            ApiResource<T>(Status.SERVER_ERROR, -1, message)
    }
}
