/*
 * Declares an unchecked exception type that carries no message or cause.
 */
package de.torvonia.amg.composemessage.usecases

class ComposeMessageUseCaseException : RuntimeException()
