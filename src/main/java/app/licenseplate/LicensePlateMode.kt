/*
 * Lists the two license plate modes, Classic and MlBased.
 */
package app.licenseplate

enum class LicensePlateMode { Classic, MlBased}
