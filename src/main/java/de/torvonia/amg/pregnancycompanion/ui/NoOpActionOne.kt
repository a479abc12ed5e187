/*
 * Singleton zero-argument callback; invoke calls a helper that does nothing.
 */
package de.torvonia.amg.pregnancycompanion.ui

object NoOpActionOne : Function0<Unit> {
    private fun performAction() {
        // No-op action -> do nothing
    }

    override fun invoke() {
        performAction()
    }
}
