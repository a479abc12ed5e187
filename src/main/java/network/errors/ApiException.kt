/*
 * Common Exception base for network errors, carrying only a message.
 */
package network.errors

abstract class ApiException(message: String) : Exception(message)
