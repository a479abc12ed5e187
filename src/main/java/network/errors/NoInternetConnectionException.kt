/*
 * Singleton ApiException without HTTP status, carrying a fixed connectivity message.
 */
package network.errors

object NoInternetConnectionException : ApiException(message = "No internet connection available!")
