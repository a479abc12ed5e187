/*
 * Tells whether caching was ever configured: Uninitialized counts as not persisting, and
 * Initialized carries the stored flag as isPersisting.
 */
package de.torvonia.common.network.client.cache

sealed class PersistenceState {
  object Uninitialized : PersistenceState() {
    override val isPersisting: Boolean
      get() = false
  }

  data class Initialized(override val isPersisting: Boolean) : PersistenceState()

  abstract val isPersisting: Boolean
  val isNotPersisting: Boolean
    get() = !isPersisting
}
