package de.torvonia.common.network.client.cache

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * allows you to enable and disable persistence of network results
 */
interface CacheController {
  /**
   * enable storing and reading from persistent cache
   */
  fun enable(): Completable

  /**
   * disable storing and reading from persistent cache
   */
  fun disable(): Completable

  /**
   * clear the cache preferences and reload the persistence state
   */
  fun clearCache(): Completable

  /**
   * observes changes of the persistence state
   */
  fun observeState(): Observable<PersistenceState>

  /**
   * gets the current persistence state once
   */
  fun getStateOnce(): Single<PersistenceState>
}
