package io.gallero.sdk.ui.view.hic

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.ui.utils.Event

/**
 * [Event] sealed class that represents the state of the Health Insurance Card Scanner
 */
internal sealed class HealthInsuranceCardState: Event {

    /**
     * Data class that will hold the [HealthInsuranceCardRecognitionResult] when the Health Insurance Card is Scanned
     */
   internal data class HealthInsuranceCardScanned(val healthInsuranceCardRecognitionResult : HealthInsuranceCardRecognitionResult)
        : HealthInsuranceCardState()
}
