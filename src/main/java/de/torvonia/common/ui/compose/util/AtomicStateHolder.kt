package de.torvonia.common.ui.compose.util

import java.util.concurrent.atomic.AtomicReference

/**
 * Atomic state holder.
 *
 * Updates the held value with a compare-and-set loop and returns the value held after the update.
 *
 * @param T The type of the value being held.
 * @param value The initial value of the state.
 */
class AtomicStateHolder<T>(
    value: T,
) : AtomicState<T>(value) {
    override fun updateAndGet(
        stateRef: AtomicReference<T>,
        supplierFn: (t: T) -> T,
    ): T {
        var newValue: T
        do {
            newValue = stateRef.get()
        } while (!stateRef.compareAndSet(newValue, supplierFn(newValue)))
        // This rereads the reference, so it may return another thread's later value.
        return stateRef.get()
    }
}
