package app.collections

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.adapters.ImmutableCollectionAdapter

/**
 * Marks impl as an ImmutableSet; elements must be non-null types.
 */
class ImmutableSetWrapper<E: Any>(impl: Set<E>) : ImmutableCollectionAdapter<E>(impl), ImmutableSet<E>
