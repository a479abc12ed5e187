package closeable

// Closes the receiver; a failure while closing is attached to [cause] as suppressed when there is one.
@SinceKotlin("1.2")
@PublishedApi
internal fun AutoCloseable?.closeFinally(cause: Throwable?) {
    if (this != null) {
        // With no earlier failure, an exception from close propagates itself.
        if (cause == null) {
            close()
        } else {
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}

@SinceKotlin("1.2")
private inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null

    try {
        return block(this)
    } catch (e: Throwable) {
        // Kept so that a close failure is attached to this exception instead of replacing it.
        exception = e
        throw e
    } finally {
        closeFinally(exception)
    }
}
