/*
 * Converts a change-password OData entity into the ChangePassword model and hands each message
 * entry to ReportSetMapper.
 */
package app.changepassword.mapping

import de.torvonia.amg.odata.model.changepassword.ChangePasswordEntity
import de.torvonia.amg.odatamodel.model.ChangePassword

object ChangePasswordMapper {

    /**
     * A null entity is accepted and gives a ChangePassword whose fields are all null, and the
     * message list is null rather than empty.
     */
    fun toChangePassword(changePasswordOData: ChangePasswordEntity?): ChangePassword {

        return ChangePassword(
                changePasswordOData?.regionId,
                changePasswordOData?.oldPassword,
                changePasswordOData?.newPassword,
                changePasswordOData?.message?.mapTo(ArrayList()) { reportSetSelfOData ->
                    ReportSetMapper.toReportSet(reportSetSelfOData)
                })
    }
}
