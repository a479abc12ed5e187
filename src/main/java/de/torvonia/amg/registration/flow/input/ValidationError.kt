/*
 * Pairs a validation message with an optional, nullable error category.
 */
package de.torvonia.amg.registration.flow.input

data class ValidationError(
    var message: String,
    var errorType: ErrorType?
)
