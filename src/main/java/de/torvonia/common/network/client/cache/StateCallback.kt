package de.torvonia.common.network.client.cache

import io.reactivex.Completable

/**
 * Called only when a reload computes a state that differs from the previous one.
 */
interface StateCallback {
  /**
   * called when the persistence state has changed
   */
  fun onStateChanged(newState: PersistenceState): Completable
}
