package io.github.aakira.napier

abstract class a_2 {

    /**
     * By default every priority and tag is accepted. Override this to filter.
     */
    open fun a(priority: Napier.Level, tag: String?): Boolean = true

    /**
     * c runs only when a returns true.
     */
    fun b(priority: Napier.Level, tag: String?, throwable: Throwable?, message: String?) {
        if (a(priority, tag)) {
            c(priority, tag, throwable, message)
        }
    }

    protected abstract fun c(priority: Napier.Level, tag: String?, throwable: Throwable?, message: String?)

    // Logs without the check that b performs.
    fun d(priority: Napier.Level, tag: String?, throwable: Throwable?, message: String?) {
        c(priority, tag, throwable, message)
    }
}
