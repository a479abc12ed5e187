/*
 * String constants for the HTTP request methods.
 */
package app.network2

object HttpMethod {
    const val GET = "GET"
    const val POST = "POST"
    const val PUT = "PUT"
    const val DELETE = "DELETE"
}
