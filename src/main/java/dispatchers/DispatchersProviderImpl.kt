/*
 * Maps the provider's three dispatchers onto kotlinx.coroutines: io goes to Dispatchers.IO, while
 * background and default both get Dispatchers.Default.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers of kotlinx.coroutines.
 */
class DispatchersProviderImpl : DispatchersProvider {
    override val io: CoroutineDispatcher = Dispatchers.IO
    override val background: CoroutineDispatcher = Dispatchers.Default
    override val default: CoroutineDispatcher = Dispatchers.Default
}
