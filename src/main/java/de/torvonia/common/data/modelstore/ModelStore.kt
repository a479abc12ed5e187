package de.torvonia.common.data.modelstore

/**
 * Holds a single value of type T per store; a null from get means nothing is stored.
 */
interface ModelStore<T> {
  /** Get the data from the store. This value is at least cached in memory. */
  fun get(): T?

  /**
   * Remove all data from the store.A subsequent call to [get] should return null, unless it was
   * repopulated with [put].
   */
  fun clear()

  /**
   * Put data to the store. This should update the cache, and store the data on storage to survive
   * app restarts.
   */
  fun put(data: T)

  /** Invalidate the cache in the store. This should force a reload from storage. */
  fun invalidate()
}
