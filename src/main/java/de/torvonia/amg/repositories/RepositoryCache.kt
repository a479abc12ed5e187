/*
 * Shares one list of cache holders across all instances and clears every registered holder in one
 * pass.
 */
package de.torvonia.amg.repositories

import io.reactivex.Completable

/**
 * Cache handler. Has *not* been thread safe yet.
 *
 */
class RepositoryCache {
    fun clearCachedValues(): Completable =
        Completable.fromCallable { clearAll() }

    companion object {
        private val repositories = mutableListOf<CacheClearable>()

        fun register(repositoryInterface: CacheClearable) {
            // Nothing deduplicates, so a holder registered twice is cleared twice.
            repositories.add(repositoryInterface)
        }

        fun clearAll() {
            repositories.forEach { it.clearCache() }
        }
    }
}
