package io.gallero.common.util

import io.gallero.sdk.util.log.Logger

/**
 * Stand-in for the scanner SDK's native logging bridge (the native core is absent). The real
 * class hands the logger to the native core so that native messages reach it; here it only keeps
 * the logger, as no native code writes messages.
 */
object NativeLogger {

    @Volatile
    private var logger: Logger? = null

    @JvmStatic
    fun setNativeLogger(logger: Logger) {
        this.logger = logger
    }
}
