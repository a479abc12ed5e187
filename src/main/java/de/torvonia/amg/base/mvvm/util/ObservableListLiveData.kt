/*
 * Holds an immutable list snapshot; each synchronized add or remove swaps in a new list and posts
 * it, so callers may change it from any thread.
 */
package de.torvonia.amg.base.mvvm.util

import androidx.lifecycle.LiveData

open class ObservableListLiveData<E> : LiveData<List<E>>(listOf()) {

  private var items: List<E> = listOf()

  @Synchronized
  fun addItem(element: E) {
    items = items + element
    postValue(items)
  }

  @Synchronized
  fun removeItem(element: E) {
    // Minus drops only the first element equal to the argument, so duplicates added twice need two
    // removals.
    items = items - element
    postValue(items)
  }

  @Synchronized
  fun removeIf(predicate: (E) -> Boolean) {
    items = items.toMutableList().apply { removeAll(predicate) }
    postValue(items)
  }
}
