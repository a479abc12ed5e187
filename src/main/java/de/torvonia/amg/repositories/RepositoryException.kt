/*
 * Unchecked exception for repository failures, offering each combination of optional message and
 * cause.
 */
package de.torvonia.amg.repositories

open class RepositoryException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, thrown: Throwable) : super(message, thrown)
    constructor(thrown: Throwable) : super(thrown)
}
