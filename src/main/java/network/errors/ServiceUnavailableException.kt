/*
 * Singleton HttpException reporting status 503 Service Unavailable, shared across throws.
 */
package network.errors

import java.net.HttpURLConnection

object ServiceUnavailableException :
    HttpException(HttpURLConnection.HTTP_UNAVAILABLE, message = "")
