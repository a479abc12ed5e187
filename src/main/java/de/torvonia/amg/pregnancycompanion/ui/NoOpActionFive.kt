/*
 * Singleton zero-argument callback whose invoke runs an empty private helper.
 */
package de.torvonia.amg.pregnancycompanion.ui

object NoOpActionFive : Function0<Unit> {
    private fun performAction() {
        // No-op action -> do nothing
    }

    override fun invoke() {
        performAction()
    }
}
