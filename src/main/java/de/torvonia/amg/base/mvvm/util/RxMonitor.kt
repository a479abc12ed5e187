/*
 * Rx operators that put a source-and-entry pair into a monitor list on subscribe and take it out
 * again on termination or disposal.
 */
package de.torvonia.amg.base.mvvm.util

import io.reactivex.Completable
import io.reactivex.Single

fun <E> Completable.monitorCompletable(
  monitor: ObservableListLiveData<in Pair<Completable, E>>,
  entry: E
) = doOnSubscribe { monitor.addItem(this to entry) }
  .doFinally { monitor.removeItem(this to entry) }

fun <T, E> Single<T>.monitorSingle(
  monitor: ObservableListLiveData<in Pair<Single<T>, E>>,
  entry: E
): Single<T> = doOnSubscribe { monitor.addItem(this to entry) }
  .doFinally { monitor.removeItem(this to entry) }
