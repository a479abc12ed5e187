package velnolor

import io.gallero.barcodescanner.model.BarCodeFormattedResult
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature

/**
 * A [VelnoLor] that only checks [SdkFeature.Barcode] and returns no result.
 */
class SapVelnoLor(
    val sapManager: SapManager?,
) : VelnoLor {

    override fun parse(input: String): BarCodeFormattedResult? {
        // Skipped when sapManager is null; the result is always null either way.
        sapManager?.checkFeature(SdkFeature.Barcode)
        return null
    }
}
