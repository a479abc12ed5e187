package io.gallero.licenseplate

/**
 * Scan strategies of the native licence plate scanner, with the ids the native side uses.
 */
enum class NativeLicensePlateScanStrategy(val nativeId: Int) {
    LicensePlateClassic(0),
    LicensePlateML(1),
}
