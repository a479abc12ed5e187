/*
 * Singleton HttpException reporting status 404 Not Found, shared across throws.
 */
package network.errors

import java.net.HttpURLConnection

object NotFoundException : HttpException(HttpURLConnection.HTTP_NOT_FOUND, "")
