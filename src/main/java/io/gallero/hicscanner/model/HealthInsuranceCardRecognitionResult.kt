/*
 * Holds a recognition's fields and detection status. debugImage lives outside the primary
 * constructor, so it is left out of equals, hashCode, copy and the parcel, and it is null after
 * unparcelling.
 */
package io.gallero.hicscanner.model

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class HealthInsuranceCardRecognitionResult(
    @JvmField
    val fields: List<HealthInsuranceCardField>,

    @JvmField
    val status: HealthInsuranceCardDetectionStatus
) : Parcelable {

    @IgnoredOnParcel
    var debugImage: Bitmap? = null

    /**
     * Takes status as an integer code: 0, 1 and 2 map to SUCCESS, FAILED_DETECTION and
     * INCOMPLETE_VALIDATION, and any other code, such as 3, maps to FAILED_DETECTION.
     */
    constructor(fields: List<HealthInsuranceCardField>, status: Int, debugImage: Bitmap?) :
        this(fields, healthInsuranceCardDetectionStatusFromInt(status)) {
            this.debugImage = debugImage
        }

    companion object {
        @JvmStatic
        private fun healthInsuranceCardDetectionStatusFromInt(value: Int): HealthInsuranceCardDetectionStatus {
            return when (value) {
                0 -> HealthInsuranceCardDetectionStatus.SUCCESS
                1 -> HealthInsuranceCardDetectionStatus.FAILED_DETECTION
                2 -> HealthInsuranceCardDetectionStatus.INCOMPLETE_VALIDATION
                else -> HealthInsuranceCardDetectionStatus.FAILED_DETECTION
            }
        }
    }
}
