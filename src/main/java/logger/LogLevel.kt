package logger

/**
 * Logging level
 */
enum class LogLevel {
    /**
     * Order matters: isEnabled compares by declaration order, so later entries are more severe.
     */
    DEBUG, INFO, WARNING, ERROR, NONE
}
