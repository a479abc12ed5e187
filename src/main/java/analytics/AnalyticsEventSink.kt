package analytics

import de.torvonia.common.analytics.base.model.ReportEvent

interface AnalyticsEventSink {
    /**
     * Stores an [event] in the event sink
     */
    fun report(event: ReportEvent)

    /**
     * Sends all stored events
     */
    fun flush()

    /**
     * Returns the last added event or null if there was no event
     */
    val lastEvent: ReportEvent?
}
