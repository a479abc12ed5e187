package de.torvonia.common.core.android.coroutines

import kotlinx.coroutines.m1_2
import kotlinx.coroutines.o0_2

/**
 * Properties are getters, so every read calls m1_2 again.
 */
class DefaultDispatchers : DispatcherProvider {

    override val mainImmediate: o0_2
        get() = m1_2.e()

    override val io: o0_2
        get() = m1_2.c()

    override val default: o0_2
        get() = m1_2.a()
}
