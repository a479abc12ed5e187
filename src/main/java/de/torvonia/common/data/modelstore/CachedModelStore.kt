/*
 * Caches one decoded model over a Storage: get decodes on first use, while put and clear change
 * storage and mark the cache stale.
 */
package de.torvonia.common.data.modelstore

import de.torvonia.common.data.storage.Storage

class CachedModelStore<T>(
  private val storage: Storage,
  private val modelConverter: ModelConverter<T>,
) : ModelStore<T> {
  private var cachedValue: T? = null
  /**
   * Kept apart from cachedValue so a null from absent storage is cached too.
   */
  private var loaded = false

  private fun load(): T? =
    if (storage.exists()) {
      modelConverter.fromBytes(storage.read())
    } else {
      null
    }

  override fun get(): T? {
    if (!loaded) {
      cachedValue = load()
      loaded = true
    }

    return cachedValue
  }

  override fun clear() {
    storage.remove()
    invalidate()
  }

  override fun put(data: T) {
    storage.write(modelConverter.toBytes(data))
    invalidate()
  }

  override fun invalidate() {
    loaded = false
  }
}
