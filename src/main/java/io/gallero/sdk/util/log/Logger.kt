/*
 * Declares the logging contract: one method for each of the verbose, debug, information and
 * warning levels taking a nullable tag and message, plus exception logging and an explicit flush.
 */
package io.gallero.sdk.util.log

interface Logger {

    enum class LogLevel(private val label: String) {
        Verbose("V"),
        Debug("D"),
        Information("I"),
        Warning("W"),
        Error("E");

        /**
         * Prints the one-letter label rather than the constant name, so Warning renders as "W".
         */
        override fun toString(): String = label
    }

    /**
     * Verbose level
     */
    fun logVerbose(tag: String?, message: String?)

    /**
     * Debug level
     */
    fun logDebug(tag: String?, message: String?)

    /**
     * Information level
     */
    fun logInformation(tag: String?, message: String?)

    /**
     * Flush changes to log
     */
    fun flush()

    /**
     * Warning level
     */
    fun logWarning(tag: String?, message: String?)

    fun logException(throwable: Throwable?)

}
