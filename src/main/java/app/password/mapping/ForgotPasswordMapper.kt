/*
 * Converts the OData forgot-password entity into the app's ForgotPassword model in a single
 * constructor call. A null entity is accepted: every field then receives null through the safe
 * calls, except statusMessage, which takes whatever toStatusMessage() returns for a null receiver.
 */
package app.password.mapping

import de.torvonia.amg.odata.model.password.ForgotPasswordEntity
import de.torvonia.amg.odatamodel.model.ForgotPassword
import de.torvonia.amg.odatamodel.model.toStatusMessage

object ForgotPasswordMapper {
    /**
     * Some names differ between the two models: lastName becomes name, canTryAgain becomes hasTry,
     * hasFailedAtLeastOneTime becomes hasFailed and deliverWithPostOffice becomes sendByMail.
     */
    fun toModel(forgotPasswordOData: ForgotPasswordEntity?): ForgotPassword {
        // Each field is copied one-to-one; a field added to both models must
        // also be added here, or it is silently dropped.
        return ForgotPassword(
            regionId = forgotPasswordOData?.regionId,
            welreniaId = forgotPasswordOData?.welreniaId,
            name = forgotPasswordOData?.lastName,
            firstName = forgotPasswordOData?.firstName,
            insuranceNumber = forgotPasswordOData?.insuranceNumber,
            welreniaNumber = forgotPasswordOData?.welreniaNumber,
            question = forgotPasswordOData?.question,
            answer = forgotPasswordOData?.answer,
            hasTry = forgotPasswordOData?.canTryAgain,
            hasFailed = forgotPasswordOData?.hasFailedAtLeastOneTime,
            email = forgotPasswordOData?.email,
            statusMessage = forgotPasswordOData?.statusMessage.toStatusMessage(),
            sendByMail = forgotPasswordOData?.deliverWithPostOffice,
        )
    }
}
