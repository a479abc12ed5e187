/*
 * Six log priorities, where declaration order, and so ordinal and compareTo, runs from VERBOSE to
 * FATAL.
 */
package app.config2

/**
 * Log priorities.
 */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL,
}
