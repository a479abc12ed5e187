/*
 * Declares the events the medical certificate camera screen emits; a finished scan carries its
 * recognizer result wrapped for handing on.
 */
package io.gallero.sdk.ui.view.medicalcertificate

import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.ui.result.ResultWrapper
import io.gallero.sdk.ui.utils.Event

sealed class MedicalCertificateCameraEvent : Event {
    data class MedicalCertificateScanned(val rtuResult: ResultWrapper<MedicalCertificateRecognizerResult>) :
        MedicalCertificateCameraEvent()
}
