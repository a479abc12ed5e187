package io.gallero.sdk.ui.view.licenseplate.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The entity that describes the result of a license plate scan.
 */
@Parcelize
data class LicensePlateScannerResult(
    /**
     * The raw, unformatted text of a license plate.
     */
    val rawText: String,
    /**
     * The country code of a license plate.
     */
    val countryCode: String,
    /**
     * The license plate.
     */
    val licensePlate: String,
    /**
     * The confidence of the license plate.
     */
    val confidence: Double,
) : Parcelable
