package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers the SDK's view models run their work on.
 */
interface DispatchersProvider {
    /** For blocking file and network work. */
    val io: CoroutineDispatcher

    /** For CPU-bound work such as image processing. */
    val background: CoroutineDispatcher

    /** The default dispatcher. */
    val default: CoroutineDispatcher
}
