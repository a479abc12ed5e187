/*
 * Holds HTTP status codes plus the success range.
 */
package app.network2

object HttpStatus {
    private const val SUCCESS_MIN = 200
    private const val SUCCESS_MAX = 299
    /**
     * The bounds are inclusive: 200 and 299 count as success, while 300 does not.
     */
    private val SUCCESS_RANGE = SUCCESS_MIN..SUCCESS_MAX

    const val BAD_REQUEST = 400
    const val UNAUTHORIZED = 401
    const val FORBIDDEN = 403
    const val NOT_FOUND = 404
    const val REQUEST_TIMEOUT = 408
    const val SERVICE_UNAVAILABLE = 503

    val successRange: IntRange
        get() = SUCCESS_RANGE
}
