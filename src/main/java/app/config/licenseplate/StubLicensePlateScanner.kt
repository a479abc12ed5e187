/*
 * A no-op scanner: scanNv21 always returns null and clearRecognitionQueue does nothing. The
 * properties only store values, and both plate lengths default to zero.
 */
package app.config.licenseplate

import android.graphics.Rect
import io.gallero.sdk.licenseplate.LicensePlateScanResult

class StubLicensePlateScanner : LicensePlateScanner {

    override var scanStrategy: ScanStrategy = ScanStrategy.LicensePlateML

    override var minPlateLength: Int = 0

    override var maxPlateLength: Int = 0

    override var validationEnabled: Boolean = true

    override fun scanNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect?): LicensePlateScanResult? {
        return null
    }

    override fun clearRecognitionQueue() {
    }
}
