/*
 * Discards every message; level NONE makes isEnabled pass only NONE.
 */
package logger

/**
 * noop logger
 */
class NoopLogger : KoinLogger(level= LogLevel.NONE){

    override fun write(level: LogLevel, msg: String) {}
}
