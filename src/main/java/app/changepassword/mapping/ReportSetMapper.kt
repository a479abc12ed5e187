/*
 * Builds a ReportSet from a change-password message entity by copying its regionId, passing an
 * empty string as the second argument and converting the status message.
 */
package app.changepassword.mapping

import de.torvonia.amg.odata.model.changepassword.ChangePasswordMessageEntity
import de.torvonia.amg.odatamodel.model.ReportSet
import de.torvonia.amg.odatamodel.model.toStatusMessage

object ReportSetMapper {

    /**
     * A null entity gives a null regionId and a null status message, and that null then goes into
     * toStatusMessage.
     */
    fun toReportSet(reportSetSelfOData: ChangePasswordMessageEntity?): ReportSet {

        return ReportSet(
            reportSetSelfOData?.regionId,
                "",
                reportSetSelfOData?.statusMessage.toStatusMessage()
        )
    }
}
