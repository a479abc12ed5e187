/*
 * Builds the app's analytics objects: a manager, an event tracker and a breadcrumb sink, each
 * created from the matching no-op class.
 */
package analytics2

import android.content.Context
import analytics.AnalyticsEventSink
import analytics.AnalyticsTracker
import analytics.core.AnalyticsManager
import app.config2.LogLevel
import app.analytics.noop.NoOpAnalytics
import noop.NoOpAnalyticsEventSink
import noop.NoOpAnalyticsTracker
import app.config3.AppConfig

class AnalyticsFactory(private val context: Context, private val environment: AppConfig) {
    /**
     * Defaults allow up to 200 breadcrumbs, take breadcrumbs from ERROR level and events from
     * FATAL level, and use support ids of 6 characters.
     */
    fun createAnalyticsManager(
        environmentName: String,
        issueCustomTags: Map<String, String> = emptyMap(),
        releaseName: String? = null,
        maxBreadcrumbs: Int = 200,
        minBreadcrumbLevel: LogLevel = LogLevel.ERROR,
        minEventLevel: LogLevel = LogLevel.FATAL,
        supportIdLength: Int = 6
    ): AnalyticsManager {
        return NoOpAnalytics()
    }

    /**
     * Returns a new no-op tracker on every call.
     */
    fun createEventLogger(analyticsManager: AnalyticsManager): AnalyticsTracker = NoOpAnalyticsTracker()

    fun createBreadcrumbLogger(analyticsManager: AnalyticsManager): AnalyticsEventSink = NoOpAnalyticsEventSink()
}
