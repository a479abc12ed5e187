/*
 * Holds header names, values and ready-made name/value pairs for requests; the pair properties
 * return shared immutable Pair instances.
 */
package app.network2

import kotlin.Pair

object HttpHeaders {
    const val DATE = "Date"
    const val SESSION_ID_COOKIE = "sessionid"
    const val AUTHORIZATION = "Authorization"
    /**
     * The prefix has no trailing space, so building the header value needs one added, as in
     * "Bearer" + " " + token.
     */
    const val BEARER_PREFIX = "Bearer"
    const val USER_AGENT = "User-Agent"
    const val CSRF_HEADER_NAME = "x-csrf-token"
    const val REQUIRED = "Required"

    private val CSRF_FETCH_HEADER = CSRF_HEADER_NAME to "Fetch"
    private val JSON_ACCEPT_HEADER = Pair("Accept", "application/json")
    private val JSON_CONTENT_TYPE_HEADER = Pair("Content-Type", "application/json")

    val jsonAcceptHeader: Pair<String, String>
        get() = JSON_ACCEPT_HEADER

    val jsonContentTypeHeader: Pair<String, String>
        get() = JSON_CONTENT_TYPE_HEADER

    val csrfFetchHeader: Pair<String, String>
        get() = CSRF_FETCH_HEADER
}
