/*
 * Stores the persistent-cache flag through CachePreferenceStore and mirrors it as a
 * PersistenceState in a BehaviorSubject. Each mutating call writes the preferences first. Then,
 * deferred until that write has run, it recomputes and publishes the state, and it notifies the
 * StateCallbacks only when the state changed.
 */
package de.torvonia.common.network.client.cache

import de.torvonia.common.network.client.datasource.CachePreferenceStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class CacheControllerImpl(
  private val cachePreferences: CachePreferenceStore,
  private val callbacks: List<StateCallback>
) : CacheController {
  /**
   * The subject is created on first use, so the preferences are first read at that point. After
   * that the subject always holds a current value.
   */
  private val persistenceState by lazy { BehaviorSubject.createDefault(computeState()) }

  private fun computeState(): PersistenceState {
    return if (!cachePreferences.wasPersistentCacheSet()) {
      PersistenceState.Uninitialized
    } else
      PersistenceState.Initialized(cachePreferences.isPersistentCacheEnabled())
  }

  /**
   * concat subscribes the callbacks one after another in list order, and an error stops the rest.
   */
  private fun notifyCallbacks(newState: PersistenceState) =
      callbacks.map { it.onStateChanged(newState) }.let { Completable.concat(it) }

  // publishes the current state and notifies the callbacks only if it changed
  private fun reloadState() = persistenceState.value
      .let {
        val newState = computeState().apply { persistenceState.onNext(this) }
        // For example, moving from Uninitialized to Initialized(true) notifies the callbacks. A
        // second enable() produces an equal data class value, so it completes at once.
        if (it == newState) Completable.complete() else notifyCallbacks(newState)
      }

  override fun enable() =
      Completable.fromAction { cachePreferences.setPersistentCacheEnabled(true) }
          .andThen(Completable.defer { reloadState() })

  override fun disable() =
      Completable.fromAction { cachePreferences.setPersistentCacheEnabled(false) }
          .andThen(Completable.defer { reloadState() })

  override fun clearCache(): Completable =
      Completable.fromAction { cachePreferences.clear() }
          .andThen(Completable.defer { reloadState() })

  override fun observeState(): Observable<PersistenceState> =
      persistenceState.hide().distinctUntilChanged()

  override fun getStateOnce(): Single<PersistenceState> =
      persistenceState.take(1).singleOrError()
}
