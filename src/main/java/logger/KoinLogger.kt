package logger

/**
 * Logger abstract class
 */
abstract class KoinLogger(var level: LogLevel = LogLevel.INFO) {

    /**
     * @return true if level log is enable
     */
    inline fun isEnabled(lvl: LogLevel) = level <= lvl

    /**
     * Log message for level
     */
    inline fun logLazy(lvl: LogLevel, msg: () -> String) {
        // The lambda runs only for enabled levels, so costly messages are never built otherwise.
        // With level WARNING, DEBUG and INFO are dropped.
        if (isEnabled(lvl)) {
            write(lvl, msg())
        }
    }

    /**
     * Log message for level
     */
    inline fun log(lvl: LogLevel, msg: String) {
        if (isEnabled(lvl)) {
            write(lvl, msg)
        }
    }

    /**
     * Log level - debug
     */
    inline fun debug(msg: String) = log(LogLevel.DEBUG, msg)

    /**
     * Log level - info
     */
    inline fun info(msg: String) = log(LogLevel.INFO, msg)

    /**
     * Log level - error
     */
    inline fun error(msg: String) = log(LogLevel.ERROR, msg)

    /**
     * Log level - warn
     */
    inline fun warn(msg: String) = log(LogLevel.WARNING, msg)

    /**
     * Log message for level
     */
    abstract fun write(level: LogLevel, msg: String)
}
