/*
 * Bridges java.util.Optional to Kotlin nullability, so an empty Optional yields null.
 */
package de.torvonia.amg.base.core.extensions

import java.util.Optional

public fun <T> Optional<T>.getOrNull(): T? =
    if (isPresent) get() else null
