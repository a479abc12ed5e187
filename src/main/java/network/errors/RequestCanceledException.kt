/*
 * Singleton ApiException without HTTP status, carrying a fixed cancellation message.
 */
package network.errors

object RequestCanceledException : ApiException(message = "Request was canceled before completion!")
