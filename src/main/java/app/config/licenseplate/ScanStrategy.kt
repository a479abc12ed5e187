/*
 * Selects the recognition approach; each value maps to a native strategy.
 */
package app.config.licenseplate

enum class ScanStrategy {
	LicensePlateClassic, LicensePlateML
}
