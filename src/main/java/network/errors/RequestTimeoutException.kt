/*
 * Singleton HttpException reporting status 408 Client Timeout, shared across throws.
 */
package network.errors

import java.net.HttpURLConnection

object RequestTimeoutException :
    HttpException(HttpURLConnection.HTTP_CLIENT_TIMEOUT, message = "")
