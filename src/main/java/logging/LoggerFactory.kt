package logging

import io.gallero.sdk.util.log.Logger

/**
 * Holds the SDK-wide logger. Until GalleroSDKInitializer sets one, a no-op logger is used.
 */
object LoggerFactory {

    @Volatile
    private var logger: Logger = NoOpLogger()

    @JvmStatic
    fun setLogger(logger: Logger) {
        this.logger = logger
    }

    @JvmStatic
    fun getLogger(): Logger = logger
}
