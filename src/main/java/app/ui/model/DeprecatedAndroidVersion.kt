/*
 * Immutable value that pairs an SDK level with two version strings; equality compares all three
 * fields.
 */
package app.ui.model

data class DeprecatedAndroidVersion(
    val sdkLevel: Int,
    val deprecatedVersion: String,
    val minSupportedVersion: String
)
