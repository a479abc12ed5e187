package de.torvonia.amg.pregnancycompanion.ui

/**
 * Preview callback that accepts a Boolean and ignores it.
 */
object NoOpBooleanAction : Function1<Boolean, Unit> {
    private fun performBooleanAction(@Suppress("UNUSED_PARAMETER") p1: Boolean) {
        // No-op action -> do nothing
    }

    override fun invoke(p1: Boolean) {
        performBooleanAction(p1)
    }
}
