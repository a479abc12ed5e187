/*
 * Sealed set of error categories, each carrying a fixed type string.
 */
package de.torvonia.amg.registration.flow.input

sealed class ErrorType(val type: String) {
    object EmailErrorType : ErrorType("EMAIL")
    object UsernameErrorType : ErrorType("BENUTZERNAME")
    object UnknownErrorType : ErrorType("UNKNOWN")
}
