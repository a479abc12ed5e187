/*
 * Singleton HttpException reporting status 403 Forbidden, shared across all throws.
 */
package network.errors

import java.net.HttpURLConnection

object ForbiddenException : HttpException(HttpURLConnection.HTTP_FORBIDDEN, "")
