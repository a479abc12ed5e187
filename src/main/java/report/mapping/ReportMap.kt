/*
 * Maps a ReportEntity to a ReportSet, converting status with toStatusMessage.
 */
package report.mapping

import de.torvonia.amg.odata.model.ReportEntity
import de.torvonia.amg.odatamodel.model.ReportSet
import de.torvonia.amg.odatamodel.model.toStatusMessage

internal fun ReportEntity.toReportSet() = ReportSet(regionId, fieldName, status.toStatusMessage())
