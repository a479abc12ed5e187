/*
 * Wraps one stored CachePreferenceData. On first read it creates and stores a default record.
 * Setting the flag overwrites the record and marks it as explicitly set.
 */
package de.torvonia.common.network.client.datasource

import de.torvonia.common.data.modelstore.ModelStore

class CachePreferenceStore(private val modelStore: ModelStore<CachePreferenceData>) {

    private fun getOrCreateData() = modelStore.get() ?: CachePreferenceData().also { modelStore.put(it) }

    fun clear() { modelStore.clear() }

    fun isPersistentCacheEnabled(): Boolean = getOrCreateData().isPersistentCacheEnabled

    fun setPersistentCacheEnabled(value: Boolean) {
        val data = CachePreferenceData(wasPersistentCacheSet = true, isPersistentCacheEnabled = value)
        modelStore.put(data)
    }

    fun wasPersistentCacheSet(): Boolean = getOrCreateData().wasPersistentCacheSet
}
