/*
 * Maps each LicensePlateMode to its ScanStrategy; the exhaustive when forces a mapping for every
 * new mode.
 */
package app.licenseplate

import app.config.licenseplate.ScanStrategy

fun LicensePlateMode.toPlateType() =
    when (this) {
        LicensePlateMode.Classic -> ScanStrategy.LicensePlateClassic
        LicensePlateMode.MlBased -> ScanStrategy.LicensePlateML
    }
