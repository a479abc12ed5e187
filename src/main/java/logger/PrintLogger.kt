/*
 * Writes each enabled message to a console stream fixed by the constructor's level.
 */
package logger

/**
 * Print Logger - used for default logging
 */
class PrintLogger(level: LogLevel = LogLevel.INFO) : KoinLogger(level) {

    private val stream = if (level >= LogLevel.WARNING) System.err else System.out

    override fun write(level: LogLevel, msg: String) {
        stream.println("[$level] ${KoinLogTag.TAG} $msg")
    }
}
