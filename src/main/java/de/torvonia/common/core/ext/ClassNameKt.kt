/*
 * Yields the runtime class's simple name, so subclasses report their own name.
 */
package de.torvonia.common.core.ext

val Any.TAG: String
    get() = this::class.java.simpleName
