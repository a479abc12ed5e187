package app.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet

/**
 * Marks impl as an ImmutableSet; elements must be non-null types.
 */
class ImmutableSetWrapper<E: Any>(impl: Set<E>) : BarcodeScannerComponent<E>(impl), ImmutableSet<E>
