/*
 * Singleton () -> Unit that ignores every call and keeps no state.
 */
package de.torvonia.amg.splash.environment

internal object NoopActionD : () -> Unit {

    override fun invoke() {
        noop()
    }

    fun noop() {

    }
}
