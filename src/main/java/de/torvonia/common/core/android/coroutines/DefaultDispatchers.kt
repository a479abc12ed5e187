/*
 * Exposes the standard kotlinx.coroutines dispatchers through DispatcherProvider and holds no
 * state of its own.
 */
package de.torvonia.common.core.android.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Properties are getters, so every read asks Dispatchers again.
 */
class DefaultDispatchers : DispatcherProvider {

    /**
     * The immediate variant runs work in place when already on the main thread.
     */
    override val mainImmediate: CoroutineDispatcher
        get() = Dispatchers.Main.immediate

    override val io: CoroutineDispatcher
        get() = Dispatchers.IO

    override val default: CoroutineDispatcher
        get() = Dispatchers.Default
}
