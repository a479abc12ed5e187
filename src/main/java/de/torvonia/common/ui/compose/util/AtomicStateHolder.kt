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
        var prev: T
        var newValue: T
        do {
            prev = stateRef.get()
            newValue = supplierFn(prev)
        } while (!stateRef.compareAndSet(prev, newValue))
        // This returns the value stored by this call's successful compare-and-set.
        return newValue
    }
}
