package de.torvonia.common.ui.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.atomic.AtomicReference

/**
 * A state that changes only through [update], which applies its function atomically (how, the
 * subclass decides in [updateAndGet]), and that composables observe through [collectAsState].
 */
abstract class AtomicState<T>(value: T) {
    private val stateRef = AtomicReference(value)
    private val flow = MutableStateFlow(value)

    /** The state as a flow, for observers outside composition. */
    val stateFlow: StateFlow<T> get() = flow

    protected abstract fun updateAndGet(stateRef: AtomicReference<T>, supplierFn: (t: T) -> T): T

    /** Replaces the state with the result of [supplierFn] and tells the observers. */
    fun update(supplierFn: (t: T) -> T) {
        updateAndGet(stateRef, supplierFn)
        synchronized(flow) { flow.value = stateRef.get() }
    }

    /** The current state. */
    fun state(): T = stateRef.get()

    @Composable
    fun collectAsState(): State<T> = flow.collectAsState()
}
