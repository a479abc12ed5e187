package de.torvonia.common.core.android.coroutines

import kotlinx.coroutines.o0_2

interface DispatcherProvider {
    val mainImmediate: o0_2
    val io: o0_2
    val default: o0_2

    /**
     * Each call returns a new DefaultDispatchers instance.
     */
    companion object DispatcherProviderFactory {
        fun createProvider(): DispatcherProvider {
            return DefaultDispatchers()
        }
    }
}
