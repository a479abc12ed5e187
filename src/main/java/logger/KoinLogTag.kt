package logger

/**
 * Koin logger tag - [Koin]
 */
object KoinLogTag {
    /**
     * Prefixed to every line PrintLogger writes.
     */
    const val TAG = "[Koin]"
}
