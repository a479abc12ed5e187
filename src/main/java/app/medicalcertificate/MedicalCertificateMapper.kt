/*
 * Converts the scanner's medical-certificate recognition info into the SDK's
 * MedicalCertificateRecognizerResult by copying each field under the same name.
 */
package app.medicalcertificate

import io.gallero.mcscanner.model.MedicalCertificateRecognizerResultInfo
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult

fun MedicalCertificateRecognizerResultInfo.toRecognizerResult(): MedicalCertificateRecognizerResult {
    // Named arguments tie each value to its parameter, so reordering the constructor's parameters
    // cannot silently swap similar fields such as patientInfoBox and patientInfoFields.
    return MedicalCertificateRecognizerResult(
        recognitionSuccessful = recognitionSuccessful,
        patientInfoBox = patientInfoBox,
        checkboxes = checkboxes,
        dates = dates,
        intention = intention,
        insuredPersonType = insuredPersonType,
        patientInfoFields = patientInfoFields,
        mcFormType = mcFormType,
        croppedImage = croppedImage
    )
}
