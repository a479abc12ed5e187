/*
 * Implements the analytics sink by discarding every reported event, doing nothing on flush and
 * always exposing no last event.
 */
package noop

import analytics.AnalyticsEventSink

import de.torvonia.common.analytics.base.model.ReportEvent

internal class NoOpAnalyticsEventSink : AnalyticsEventSink {
    override val lastEvent: ReportEvent?
        get() = null

    override fun report(lastReportEvent: ReportEvent) {
        // no op
    }

    override fun flush() {
        // no op
    }
}
