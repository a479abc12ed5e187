package app.password.mapping

import de.torvonia.amg.odata.model.password.ForgotPasswordEntity
import de.torvonia.amg.odatamodel.model.ForgotPassword
import de.torvonia.amg.odatamodel.model.toStatusMessage

object ForgotPasswordMapper {
    /**
     * A null entity still yields a ForgotPassword: every field becomes null, and statusMessage is
     * whatever toStatusMessage() returns for a null receiver.
     */
    fun toModel(forgotPasswordOData: ForgotPasswordEntity?): ForgotPassword {
        // Each field is copied one-to-one under the same name; a field added to both models must
        // also be added here, or it is silently dropped.
        return ForgotPassword(
            regionIdText = forgotPasswordOData?.regionIdText,
            welreniaIdText = forgotPasswordOData?.welreniaIdText,
            lastNameText = forgotPasswordOData?.lastNameText,
            firstNameText = forgotPasswordOData?.firstNameText,
            insuranceNumberText = forgotPasswordOData?.insuranceNumberText,
            welreniaNumberText = forgotPasswordOData?.welreniaNumberText,
            questionText = forgotPasswordOData?.questionText,
            answerText = forgotPasswordOData?.answerText,
            canTryAgainFlag = forgotPasswordOData?.canTryAgainFlag,
            hasFailedFlag = forgotPasswordOData?.hasFailedFlag,
            emailAddress = forgotPasswordOData?.emailAddress,
            statusMessage = forgotPasswordOData?.statusMessage.toStatusMessage(),
            deliverWithPostOfficeFlag = forgotPasswordOData?.deliverWithPostOfficeFlag,
        )
    }
}
