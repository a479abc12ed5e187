/*
 * Contract for anything whose cached state can be wiped on demand.
 */
package de.torvonia.amg.repositories

interface CacheClearable {
    /**
     * Clear cache.
     */
    fun clearCache()
}
