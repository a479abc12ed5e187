/*
 * Singleton HttpException reporting status 401 Unauthorized, shared across throws.
 */
package network.errors

import java.net.HttpURLConnection

object UnauthorizedException : HttpException(HttpURLConnection.HTTP_UNAUTHORIZED, "")
