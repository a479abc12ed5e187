/*
 * Singleton no-argument action whose invocation returns Unit without side effects.
 */
package de.torvonia.common.ui.compose.components.buttons

private object NoOpAction : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    fun doNothing() {}
}
