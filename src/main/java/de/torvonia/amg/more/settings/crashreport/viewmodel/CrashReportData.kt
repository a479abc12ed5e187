/*
 * Mutable UI state for the crash report screen: tracking flag, last sent report, connectivity and
 * whether submitting is allowed.
 */
package de.torvonia.amg.more.settings.crashreport.viewmodel

import de.torvonia.common.analytics.base.model.ReportEvent

data class CrashReportData(
    var isErrorTrackingActive: Boolean = false,
    var reportEvent: ReportEvent? = null,
    var isOnline: Boolean = false,
    var submitButtonEnabled: Boolean = true
)
