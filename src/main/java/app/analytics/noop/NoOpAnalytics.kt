package app.analytics.noop

import analytics.core.AnalyticsManager

/**
 * No-op implementation of [AnalyticsManager].
 */
class NoOpAnalytics : AnalyticsManager {
    /**
     * Always provides an empty token.
     */
    override val token: String
        get() = ""

    /**
     * Indicates whether recording is active; always returns `false` in the no-op implementation.
     */
    override val isRecording: Boolean
        get() = false

    /**
     * Indicates whether tracing is enabled; always reports `false` for the no-op implementation.
     */
    override val isActive: Boolean
        get() = false

    /**
     * Ignores the new state.
     */
    override fun setActive(active: Boolean) = Unit

    /**
     * No-op implementation has no effect.
     */
    override fun setRecording(recording: Boolean) = Unit

    /**
     * No-op implementation has no effect.
     */
    override fun reset() = Unit

    /**
     * Ignores the breadcrumb.
     */
    override fun register(analyticsBreadcrumb: AnalyticsManager.Tag) = Unit

    /**
     * Never invokes [call] and always returns `null`.
     */
    override fun <T> execute(call: (AnalyticsManager) -> T): T? {
        // A T that is itself nullable can't be told apart from this skipped call, so callers must
        // not read null as a result of call.
        return null
    }
}
