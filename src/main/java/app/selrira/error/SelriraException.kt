/*
 * Unchecked base that the Selrira error types extend, keeping their message.
 */
package app.selrira.error

abstract class SelriraException(message: String) : RuntimeException(message)
