/*
 * Singleton Boolean callback that ignores its argument; invoke forwards it to an empty helper.
 */
package de.torvonia.amg.pregnancycompanion.ui

object NoOpBooleanAction : Function1<Boolean, Unit> {
    private fun performBooleanAction(@Suppress("UNUSED_PARAMETER") value: Boolean) {
        // No-op action -> do nothing
    }

    override fun invoke(value: Boolean) {
        performBooleanAction(value)
    }
}
