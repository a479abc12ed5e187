/*
 * Decides which maintenance windows apply, using the server clock. Windows come from two lists in
 * the bundle manager: insurance-specific and root. The root list is used only when the insurance
 * list yields no match. Each window's start and end dates and times are parsed with the pattern
 * "d.M.yyyy H:m". activeMaintenance gives the windows running now, and millisUntilNext gives the
 * wait until the next one starts.
 */
package de.torvonia.amg.maintenance

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.domain.ServerClock
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.amg.libraries.jalsaria.BundleConfig
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import java.time.ZonedDateTime

class MaintenanceWindowService(
    private val bundleManager: InsuranceBundleManager,
    private val serverTimeProvider: ServerClock,
    private val environmentEndpointLoader: EndpointSelection
) {

    /**
     * Recomputed on every access against a fresh server time, with no caching.
     */
    val activeMaintenance: List<BundleConfig.MaintenanceInfo>
        get() {
            val serverTime = serverTimeProvider.parseDate()
            val insuranceMaintenance = filterActiveWindows(bundleManager.getInsuranceMaintenanceInfos(), serverTime)
            return if (insuranceMaintenance.isEmpty()) {
                filterActiveWindows(bundleManager.loadRootMaintenanceInfos(), serverTime)
            } else insuranceMaintenance
        }

    fun hasActiveMaintenance(): Boolean {
        return activeMaintenance.isNotEmpty()
    }

    /**
     * Returns null unless there is a custom endpoint selection and nothing is active. The first
     * upcoming window in list order is used, not the earliest one. For example, a start 90000 ms
     * after server time yields 90000. A start that fails to parse also gives null.
     */
    val millisUntilNext: Long?
        get() = if (environmentEndpointLoader.hasCustomSelection() && !hasActiveMaintenance()) {
            val serverTime = serverTimeProvider.parseDate()
            val insuranceMaintenance =
                filterUpcomingWindows(bundleManager.getInsuranceMaintenanceInfos(), serverTime)
            val nextMaintenance =
                (if (insuranceMaintenance.isEmpty()) {
                    filterUpcomingWindows(bundleManager.loadRootMaintenanceInfos(), serverTime)
                } else insuranceMaintenance)

            if (nextMaintenance.isEmpty()) {
                null
            } else {
                val maintenance = nextMaintenance.first()
                val startDate = maintenance.fromDate
                // A blank start time means the window starts at midnight of its start date.
                val startTime = if (maintenance.fromTime.isNullOrBlank())
                    "00:00"
                else
                    maintenance.fromTime
                val startDateTimeStr = "$startDate $startTime"
                val startDateTime = DateTimeUtils.parseToZonedDateTime(startDateTimeStr, "d.M.yyyy H:m")
                startDateTime?.toInstant()?.toEpochMilli()?.minus(serverTime.toInstant().toEpochMilli())
            }
        } else
            null

    /**
     * A window counts only if both dates are set and parse. Both bounds are inclusive. A blank end
     * time becomes "23:59", so the window ends at the start of the last minute of that day.
     */
    private fun filterActiveWindows(infos: List<BundleConfig.MaintenanceInfo>, serverTime: ZonedDateTime):
            List<BundleConfig.MaintenanceInfo> {
        return buildList {
            infos.forEach {
                val fromDateStr = it.fromDate
                val from = if (fromDateStr.isNullOrBlank()) null else {
                    var fromTimeStr = it.fromTime
                    if (fromTimeStr.isNullOrBlank()) fromTimeStr = "00:00"
                    DateTimeUtils.parseToZonedDateTime("$fromDateStr $fromTimeStr", "d.M.yyyy H:m")
                }

                val toDateStr = it.toDate
                val to = if (toDateStr.isNullOrBlank()) null else {
                    var toTimeStr = it.toTime
                    if (toTimeStr.isNullOrBlank()) toTimeStr = "23:59"
                    DateTimeUtils.parseToZonedDateTime("$toDateStr $toTimeStr", "d.M.yyyy H:m")
                }

                if (from != null &&
                    to != null &&
                    from.toInstant().toEpochMilli() <= serverTime.toInstant().toEpochMilli() &&
                    serverTime.toInstant().toEpochMilli() <= to.toInstant().toEpochMilli()
                ) {
                    add(it)
                }
            }
        }
    }

    /**
     * Keeps windows whose start lies strictly after serverTime, in input order. No end date is
     * required here.
     */
    @VisibleForTesting
    fun filterUpcomingWindows(list: List<BundleConfig.MaintenanceInfo>, serverTime: ZonedDateTime):
            List<BundleConfig.MaintenanceInfo> {
        return buildList {
            list.forEach {
                val fromDateStr = it.fromDate
                val from = if (fromDateStr.isNullOrBlank()) null else {
                    var fromTimeStr = it.fromTime
                    if (fromTimeStr.isNullOrBlank()) fromTimeStr = "00:00"
                    DateTimeUtils.parseToZonedDateTime("$fromDateStr $fromTimeStr", "d.M.yyyy H:m")
                }

                if (from != null &&
                    from.toInstant().toEpochMilli() > serverTime.toInstant().toEpochMilli()) {
                    add(it)
                }
            }
        }
    }
}
