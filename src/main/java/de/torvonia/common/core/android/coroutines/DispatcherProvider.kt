/*
 * Lets callers get dispatchers through an interface rather than referring to Dispatchers directly.
 */
package de.torvonia.common.core.android.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val mainImmediate: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher

    companion object DispatcherProviderFactory {
        fun createProvider(): DispatcherProvider {
            // Each call builds a new DefaultDispatchers instance.
            return DefaultDispatchers()
        }
    }
}
