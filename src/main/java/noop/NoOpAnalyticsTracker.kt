package noop

import analytics.AnalyticsTracker

/**
 * Every call does nothing, and isActive is always false.
 */
internal class NoOpAnalyticsTracker : AnalyticsTracker {
    override fun start() {
        // no op
    }

    override val isActive: Boolean = false

    override fun stop() {
        // no op
    }

    override fun reset() {
        // no op
    }
}
