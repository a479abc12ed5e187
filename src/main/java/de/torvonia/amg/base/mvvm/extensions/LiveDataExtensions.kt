/*
 * Helpers that shorten LiveData observation and in-place updates. They cover observing every
 * value, skipping nulls, reacting once, and re-emitting a value after mutating it.
 */
package de.torvonia.amg.base.mvvm.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

public fun <T> MutableLiveData<T>.requireValue(): T = requireNotNull(value)

public fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, action: (T) -> Unit) {
    observe(owner, action)
}

public fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, action: (T) -> Unit) {
    // Null values are dropped, so action only ever receives non-null data.
    observe(owner, { it?.also { action(it) } })
}

public fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, action: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(data: T) {
            // The observer detaches before action runs, so it fires at most once.
            removeObserver(this)
            action(data)
        }
    })
}

public fun <T> LiveData<T>.observeOnceNonNull(owner: LifecycleOwner, action: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(data: T) {
            // Null values leave the observer attached; it waits for the first non-null value.
            if (data != null) {
                removeObserver(this)
                action(data)
            }
        }
    })
}

public fun <T> MutableLiveData<T>.update(block: T.() -> Unit) {
    // Mutates the current object, then assigns it back so observers are notified. When value is
    // null, the block is skipped and null is assigned.
    value?.apply(block).also { value = it }
}

public fun <T> MutableLiveData<T>.consumePostValue(block: T.() -> Unit) {
    // Same as update, but uses postValue, so it can be called off the main thread and observers
    // see the change later.
    value?.apply(block).also { postValue(it) }
}
