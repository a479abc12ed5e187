package logging

import io.gallero.sdk.util.log.Logger

/**
 * Logger used when SDK logging is switched off: every message is dropped.
 */
class NoOpLogger : Logger {
    override fun logVerbose(tag: String?, message: String?) {}
    override fun logDebug(tag: String?, message: String?) {}
    override fun logInformation(tag: String?, message: String?) {}
    override fun flush() {}
    override fun logWarning(tag: String?, message: String?) {}
    override fun logException(throwable: Throwable?) {}
}
