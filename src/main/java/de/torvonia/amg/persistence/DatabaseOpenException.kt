/*
 * Exception thrown when the encrypted database cannot be opened. It is a singleton, so every throw
 * reuses the same instance.
 */
package de.torvonia.amg.persistence

object DatabaseOpenException : RuntimeException() {

}
